/*
 * Wraps a layout whose only tracked child is an included shop item, so callers reach the item's
 * views through contextualShopItem. That include is bound with ShopContextualItemBinding. inflate
 * builds the layout, attaches it by hand when asked, and passes it to bind. A missing include, or
 * any missing view inside it, ends in a NullPointerException naming the absent id.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class ShopContextualItemCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShopContextualItemBinding contextualShopItem;

  public ShopContextualItemCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopContextualItemBinding contextualShopItem) {
    this.rootView = rootView;
    this.contextualShopItem = contextualShopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopContextualItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the new layout, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_contextual_item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopContextualItemCenterBinding bind(@NonNull View rootView) {
    // The included item layout is required; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.contextual_shop_item;
      View contextualShopItem = ViewBindings.findChildViewById(rootView, id);
      if (contextualShopItem == null) {
        break missingId;
      }
      // The nested bind runs its own checks and casts the included view to ConstraintLayout. A
      // child missing inside the include is reported by that method, not by the code after this
      // block.
      ShopContextualItemBinding binding_contextualShopItem = ShopContextualItemBinding.bind(contextualShopItem);

      return new ShopContextualItemCenterBinding((ConstraintLayout) rootView,
          binding_contextualShopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
