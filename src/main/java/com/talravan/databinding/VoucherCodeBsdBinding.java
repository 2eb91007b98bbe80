/*
 * Gives typed access to the voucher-code layout's views, with no data binding. inflate builds the
 * view tree and bind looks each required child up by id in a fixed order. bind throws on the first
 * id it cannot find, so a returned binding always has every field set. The layout field is the
 * root view itself rather than a looked-up child.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class VoucherCodeBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final EditText voucherCodeEditText;

  @NonNull
  public final ConstraintLayout voucherContainer;

  /**
   * Fields are stored by parameter position, so bind must pass the views in this order.
   */
  public VoucherCodeBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalStart, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar loader, @NonNull TextView title, @NonNull ImageView topBar,
      @NonNull EditText voucherCodeEditText, @NonNull ConstraintLayout voucherContainer) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout = layout;
    this.loader = loader;
    this.title = title;
    this.topBar = topBar;
    this.voucherCodeEditText = voucherCodeEditText;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view if asked, so bind gets the layout's root rather
    // than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voucher_code_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCodeBsdBinding bind(@NonNull View rootView) {
    int id;
    // Each step puts its id in id before the lookup, so a break leaves id naming the view that is
    // missing.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      // No lookup is needed: this field is the root view, cast to ConstraintLayout, so it can
      // never be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      id = R.id.voucher_code_edit_text;
      EditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // rootView and layout are passed the same object, so changes through either field affect one
      // view.
      return new VoucherCodeBsdBinding((ConstraintLayout) rootView, container,
          guidelineVerticalEnd, guidelineVerticalStart, layout, loader, title, topBar,
          voucherCodeEditText, voucherContainer);
    }
    // Throws with the resource name of the first missing view; the lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
