/*
 * Binds the account_deletion_dialog layout by plain view lookup rather than through
 * ViewDataBinding. inflate builds the view tree, and bind looks up each required child by id and
 * returns an immutable holder of the root, the accept and cancel buttons, the container, the
 * password field with its layout, two separators and two text views. bind checks the views in a
 * fixed order and stops at the first one absent, so every field of a returned instance is
 * non-null. getRoot hands back the same ConstraintLayout that bind received.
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
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // attachment waits for the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R$layout.account_deletion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletionDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null; only a full pass reaches the return
    // inside it.
    missingId: {
      id = R$id.accept_button;
      TextView acceptButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R$id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R$id.dialog_container;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R$id.password;
      TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R$id.password_case;
      TextInputLayout passwordCase = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordCase == null) {
        break missingId;
      }

      id = R$id.separator_horizontal;
      // Separators are typed as plain View, so there is no cast and any view type with this id is
      // accepted.
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R$id.separator_vertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

      id = R$id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even when every child was found.
      return new AccountDeletionDialogBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, dialogContainer, password, passwordCase, separatorHorizontal,
          separatorVertical, subtitle, title);
    }
    // Turns the failing id into its resource name for the message. For example, a layout without
    // the cancel button fails at the second check and reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
