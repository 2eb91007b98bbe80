/*
 * Binds the bottom_item_sheet layout: a ConstraintLayout root that also serves as sheetBtn,
 * holding a separator and a text view. The one-argument inflate delegates with no parent and no
 * attach. The three-argument form inflates unattached, adds the root to the parent when asked and
 * hands it to bind. bind finds the two children by id and throws, naming the first one missing.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class BottomItemSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Same object as rootView.
   */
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
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it can fail only through the cast, not
      // through the missing-view path.
      ConstraintLayout sheetBtn = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BottomItemSheetBinding((ConstraintLayout) rootView, separator, sheetBtn, text);
    }
    // For example, if separator is missing the message names separator, and text is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
