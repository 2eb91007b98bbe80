/*
 * Binds an error block layout: a root ConstraintLayout with a required button text and a message
 * text. inflate inflates the layout detached, attaches it to the parent on request and passes it
 * to bind. bind looks up the button first and then the text, and throws a NullPointerException
 * naming the first of the two that is absent.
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

public final class ErrorBlocBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final TextView errorText;

  public ErrorBlocBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorBtn,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBlocBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBlocBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The order of lookups decides the message: if both views are missing, the error names
      // error_btn because it is checked first.
      id = R.id.error_btn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Both children were found, so the only failure left is a ClassCastException if the root is
      // not a ConstraintLayout.
      return new ErrorBlocBinding((ConstraintLayout) rootView, errorBtn, errorText);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
