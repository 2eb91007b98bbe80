/*
 * Wraps the picture_loading_item layout, whose only referenced view is its ConstraintLayout root.
 * inflate inflates without attaching, attaches the root when asked, and passes it to bind. bind
 * needs no id lookups and stores the same view as both rootView and layout_2.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.R$layout;

public final class PictureLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  public PictureLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.picture_loading_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureLoadingItemBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because this binding has no id lookups that would otherwise
    // fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    return new PictureLoadingItemBinding((ConstraintLayout) rootView, layout2);
  }
}
