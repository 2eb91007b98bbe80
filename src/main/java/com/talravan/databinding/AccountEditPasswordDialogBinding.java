/*
 * Binds the views of the account_edit_password_dialog layout to typed fields, so callers reach the
 * dialog's buttons, password inputs, separators and title without repeated lookups. inflate builds
 * the view tree from the layout, optionally attaches it to a parent, and then hands the root to
 * bind. bind looks up each child by id in a fixed order. It either returns a filled instance or
 * throws, naming the first id it could not find. The instance holds only final references and does
 * no further work.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is assigned exactly once,
 * in the constructor.
 */
public final class AccountEditPasswordDialogBinding implements ViewBinding {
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
  public final TextInputEditText passwordConfirm;

  @NonNull
  public final TextInputLayout passwordConfirmCase;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them, so any caller other than bind must itself
   * supply the non-null views the annotations promise.
   */
  public AccountEditPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordCase, @NonNull TextInputEditText passwordConfirm,
      @NonNull TextInputLayout passwordConfirmCase, @NonNull View separatorHorizontal,
      @NonNull View separatorVertical, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.password = password;
    this.passwordCase = passwordCase;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmCase = passwordConfirmCase;
    this.separatorHorizontal = separatorHorizontal;
    this.separatorVertical = separatorVertical;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEditPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false so the call returns the layout's own root rather than
    // the parent, which bind needs. A non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.account_edit_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEditPasswordDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest. For example, if cancel_button and title are both absent, id holds cancel_button
    // when the block breaks.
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

      id = R.id.password_confirm;
      TextInputEditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.password_confirm_case;
      TextInputLayout passwordConfirmCase = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmCase == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all ten children were found.
      return new AccountEditPasswordDialogBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, dialogContainer, password, passwordCase, passwordConfirm,
          passwordConfirmCase, separatorHorizontal, separatorVertical, title);
    }
    // This line is reached only through a break, so id is the resource id of the missing view.
    // getResourceName turns it into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
