/*
 * Holds the views of picture_loading_item for view binding, with no data binding variables or
 * dirty flags. The root ConstraintLayout is the only view, and it is stored twice: as rootView and
 * as layout_2.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravan.R;

public final class PictureLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  public PictureLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout_2 = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.picture_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureLoadingItemBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time, failing with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout layoutinner2 = (ConstraintLayout) rootView;

    return new PictureLoadingItemBinding((ConstraintLayout) rootView, layoutinner2);
  }
}
