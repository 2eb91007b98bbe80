/*
 * Binds the long-text dialog layout. inflate builds it from longtext_dialog, and bind resolves
 * four named children in order, then wraps them with the ConstraintLayout root. If a child is
 * absent, bind throws a NullPointerException naming the first one it could not find.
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

public final class LongtextDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id as a child of the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final TextView text;

  public LongtextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView ok,
      @NonNull View separatorHorizontal, @NonNull TextView text) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.ok = ok;
    this.separatorHorizontal = separatorHorizontal;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongtextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request. If attachToParent is true and parent
    // is null, addView fails.
    View root = inflater.inflate(R$layout.longtext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongtextDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If both ok and text are missing, the message names ok, because ok is checked before text.
    missingId: {
      id = R$id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R$id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R$id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R$id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new LongtextDialogBinding((ConstraintLayout) rootView, dialogContainer, ok,
          separatorHorizontal, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
