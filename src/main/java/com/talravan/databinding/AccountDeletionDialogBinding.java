package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AccountDeletionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordCase;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public AccountDeletionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordCase, @NonNull View separatorHorizontal,
      @NonNull View separatorVertical, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.password = password;
    this.passwordCase = passwordCase;
    this.separatorHorizontal = separatorHorizontal;
    this.separatorVertical = separatorVertical;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters, and then adds
    // the root itself; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.account_deletion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletionDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this block to the throw below. The lookups run in field
    // order, so only the first missing view is reported; for example, a layout lacking both
    // password and title fails on password.
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_case;
      TextInputLayout passwordCase = ViewBindings.findChildViewById(rootView, id);
      if (passwordCase == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.separator_vertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new AccountDeletionDialogBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, dialogContainer, password, passwordCase, separatorHorizontal,
          separatorVertical, subtitle, title);
    }
    // Reports the missing view by its resource name, for example "com.talravan:id/password", rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an unchecked NullPointerException, so callers of bind and inflate
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
