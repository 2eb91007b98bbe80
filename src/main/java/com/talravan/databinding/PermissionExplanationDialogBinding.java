/*
 * Holds typed references to the permission explanation dialog layout: a container, the permission
 * title, explanation text, an OK action, a to-settings action and a separator. inflate builds the
 * view tree and calls bind. bind resolves the six children in a fixed order and returns a full
 * binding only if all are found; otherwise it throws, naming the first id that could not be found.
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
import com.talravan.ui.base.customView.TextViewCustom;

public final class PermissionExplanationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextViewCustom permissionExplanation;

  @NonNull
  public final TextView permissionOk;

  @NonNull
  public final TextViewCustom permissionToSettings;

  @NonNull
  public final View separatorHorizontal;

  public PermissionExplanationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView permission,
      @NonNull TextViewCustom permissionExplanation, @NonNull TextView permissionOk,
      @NonNull TextViewCustom permissionToSettings, @NonNull View separatorHorizontal) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.permission = permission;
    this.permissionExplanation = permissionExplanation;
    this.permissionOk = permissionOk;
    this.permissionToSettings = permissionToSettings;
    this.separatorHorizontal = separatorHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attachToParent false defers attaching to
    // the explicit step below.
    View root = inflater.inflate(R.layout.permission_explanation_dialog, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block carries the
    // missing view's id to the exception below.
    missingId: {
      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.permission_explanation;
      TextViewCustom permissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (permissionExplanation == null) {
        break missingId;
      }

      id = R.id.permission_ok;
      TextView permissionOk = ViewBindings.findChildViewById(rootView, id);
      if (permissionOk == null) {
        break missingId;
      }

      // permissionToSettings and permissionExplanation are typed as TextViewCustom, while
      // permission and permissionOk are plain TextViews. A view of the wrong class under one of
      // these ids throws ClassCastException at this assignment.
      id = R.id.permission_to_settings;
      TextViewCustom permissionToSettings = ViewBindings.findChildViewById(rootView, id);
      if (permissionToSettings == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new PermissionExplanationDialogBinding((ConstraintLayout) rootView, dialogContainer,
          permission, permissionExplanation, permissionOk, permissionToSettings,
          separatorHorizontal);
    }
    // Converts the missing id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
