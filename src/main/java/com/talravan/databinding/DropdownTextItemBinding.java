/*
 * Binds a dropdown item layout whose root is itself a TextView, so getRoot and value return the
 * same view. Only the three-argument inflate exists, so callers must always supply the parent and
 * the attach flag.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravan.R;

public final class DropdownTextItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView value;

  public DropdownTextItemBinding(@NonNull TextView rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // value is the root cast again rather than a looked-up child, so no missing-ID error can
    // arise; a root that is not a TextView fails here with ClassCastException.
    TextView value = (TextView) rootView;

    return new DropdownTextItemBinding((TextView) rootView, value);
  }
}
