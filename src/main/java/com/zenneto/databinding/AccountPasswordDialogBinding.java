/*
 * Holds typed references to the views of the account password dialog layout, so callers need no
 * findViewById calls or casts. inflate creates the layout and hands its root to bind. bind looks
 * up all eleven child views by id in a fixed order and builds the binding only if every one is
 * found. The first id not found ends the lookup and is reported by resource name in a
 * NullPointerException. All fields are final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from.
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

import com.adopteunmec.androidit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AccountPasswordDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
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
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public AccountPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView cancelButton,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordCase, @NonNull TextInputEditText passwordConfirm,
      @NonNull TextInputLayout passwordConfirmCase, @NonNull View separatorHorizontal,
      @NonNull View separatorVertical, @NonNull TextView subtitle, @NonNull TextView title) {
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
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root rather than
    // parent, which is what bind needs; the root is then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.account_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPasswordDialogBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path
    // below; reaching its end means every view was found.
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

      // The root cast happens only after all eleven lookups succeed, so a missing child is
      // reported before any type mismatch of the root.
      return new AccountPasswordDialogBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, dialogContainer, password, passwordCase, passwordConfirm,
          passwordConfirmCase, separatorHorizontal, separatorVertical, subtitle, title);
    }
    // Example: if password_confirm is absent, id still equals R.id.password_confirm, and the
    // message ends with its full resource name, of the form package:id/password_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
