/*
 * View binding for the shop_reason_bsd layout. inflate creates the layout and hands its root to
 * bind. bind looks up the two text views and the top bar image by id and wraps them with the root
 * ConstraintLayout. bind throws NullPointerException naming the first id it cannot find.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class ShopReasonBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shopReasonText;

  @NonNull
  public final TextView shopReasonTitle;

  @NonNull
  public final ImageView topBar;

  public ShopReasonBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shopReasonText, @NonNull TextView shopReasonTitle,
      @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.shopReasonText = shopReasonText;
    this.shopReasonTitle = shopReasonTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopReasonBsdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R$layout.shop_reason_bsd, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopReasonBsdBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the missing
    // view's id. Only when all three lookups succeed does the block return.
    missingId: {
      id = R$id.shop_reason_text;
      TextView shopReasonText = ViewBindings.findChildViewById(rootView, id);
      if (shopReasonText == null) {
        break missingId;
      }

      id = R$id.shop_reason_title;
      TextView shopReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopReasonTitle == null) {
        break missingId;
      }

      id = R$id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type raises
      // ClassCastException here.
      return new ShopReasonBsdBinding((ConstraintLayout) rootView, shopReasonText, shopReasonTitle,
          topBar);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
