/*
 * Gives typed access to an error block's two TextViews, error_text and error_btn, inside the
 * ConstraintLayout root of the error_bloc layout. Both inflate overloads end in bind, which throws
 * a NullPointerException naming the first required child it cannot find, so a returned binding
 * always has all of its fields set.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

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
    // Without a parent nothing is attached, and no container-specific layout params are produced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.error_bloc, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBlocBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // errorBtn is checked before errorText, so if both are absent the message reports error_btn
    // only.
    missingId: {
      id = R$id.error_btn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R$id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ErrorBlocBinding((ConstraintLayout) rootView, errorBtn, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
