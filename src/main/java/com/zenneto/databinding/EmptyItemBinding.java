/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, with no child lookups.
 * inflate builds the layout, and bind casts the root into the binding.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.adopteunmec.androidit.R;

/**
 * <p>This binding has no variable data.</p>
 */
public final class EmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a null rootView fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new EmptyItemBinding((ConstraintLayout) rootView);
  }
}
