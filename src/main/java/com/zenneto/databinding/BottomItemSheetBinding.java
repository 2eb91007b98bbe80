/*
 * Binds a row layout whose ConstraintLayout root is also exposed as sheetBtn, with a separator
 * View and a TextView found by id. inflate creates the layout and passes the root to bind, which
 * returns the binding or throws naming the first missing child.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class BottomItemSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout sheetBtn;

  @NonNull
  public final TextView text;

  public BottomItemSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull ConstraintLayout sheetBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.separator = separator;
    this.sheetBtn = sheetBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.bottom_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // separator is checked before text, so if both are absent the message names separator.
    missingId: {
      id = R$id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root doubles as sheetBtn, so sheetBtn and rootView are one object. A root that is not
      // a ConstraintLayout fails here, after separator has been found.
      ConstraintLayout sheetBtn = (ConstraintLayout) rootView;

      id = R$id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BottomItemSheetBinding((ConstraintLayout) rootView, separator, sheetBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
