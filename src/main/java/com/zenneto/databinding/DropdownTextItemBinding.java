/*
 * Wraps the dropdown_text_item layout, whose root is itself the single TextView it exposes. Only
 * the three-argument inflate exists, so callers always choose the parent and whether to attach.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.R$layout;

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
    // The parent only shapes layout params here; attaching is done by the next lines.
    View root = inflater.inflate(R$layout.dropdown_text_item, parent, false);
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

    // value and rootView are the same object: the root TextView is exposed under both names, so no
    // child lookup is needed.
    TextView value = (TextView) rootView;

    return new DropdownTextItemBinding((TextView) rootView, value);
  }
}
