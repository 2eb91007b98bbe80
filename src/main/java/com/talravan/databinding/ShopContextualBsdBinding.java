/*
 * Holds direct references to the views of the shop_contextual_bsd layout so callers can reach them
 * without repeated lookups. inflate builds the layout from its resource and passes the new tree to
 * bind. bind looks up each required child by id in a fixed order, then either builds the holder or
 * throws. All fields are final and are set once by the constructor. When built through bind,
 * rootView and layout_2 are the same ConstraintLayout.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class ShopContextualBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmSelection;

  @NonNull
  public final TextView description;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout shopContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final TextView voucher;

  /**
   * Takes views that are already resolved and checks none of them, so a direct caller must pass
   * the right views in the order bind uses.
   */
  public ShopContextualBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmSelection, @NonNull TextView description,
      @NonNull ConstraintLayout layout2, @NonNull TextView legalText, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollview,
      @NonNull ConstraintLayout shopContainer, @NonNull TextView title, @NonNull ImageView topBar,
      @NonNull TextView voucher) {
    this.rootView = rootView;
    this.confirmSelection = confirmSelection;
    this.description = description;
    this.layout_2 = layout2;
    this.legalText = legalText;
    this.loader = loader;
    this.recyclerview = recyclerview;
    this.scrollview = scrollview;
    this.shopContainer = shopContainer;
    this.title = title;
    this.topBar = topBar;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopContextualBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params and the call
    // returns the new layout root rather than the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.shop_contextual_bsd, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopContextualBsdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the id just looked up, and the code after
    // the block turns it into a name. The success path returns from inside the block, so falling
    // out of it always means a missing view. If both legal_text and voucher are absent, legal_text
    // is reported because it is checked first.
    missingId: {
      id = R.id.confirm_selection;
      TextView confirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelection == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // There is no lookup here and id is not changed. The root is cast directly, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shop_container;
      ConstraintLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      return new ShopContextualBsdBinding((ConstraintLayout) rootView, confirmSelection,
          description, layout2, legalText, loader, recyclerview, scrollview, shopContainer, title,
          topBar, voucher);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
