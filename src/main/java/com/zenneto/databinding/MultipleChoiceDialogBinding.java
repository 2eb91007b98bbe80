/*
 * Holds the views of a dialog layout that has an explanation text, two text buttons and two
 * horizontal separators. inflate always inflates without attaching, adds the root to the parent
 * itself only when asked, and then passes the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only if all of them are found. Otherwise it throws,
 * naming the first missing id by its resource name.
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

public final class MultipleChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorHorizontal2;

  /**
   * Only stores the views. bind is the path that checks them, so a direct caller must pass the
   * views of this same layout.
   */
  public MultipleChoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView explanation,
      @NonNull TextView firstButton, @NonNull TextView secondButton,
      @NonNull View separatorHorizontal, @NonNull View separatorHorizontal2) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.explanation = explanation;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.separatorHorizontal = separatorHorizontal;
    this.separatorHorizontal2 = separatorHorizontal2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static MultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters during inflation. Attaching
    // happens on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R$layout.multiple_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R$id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R$id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R$id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R$id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R$id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R$id.separator_horizontal_2;
      View separatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new MultipleChoiceDialogBinding((ConstraintLayout) rootView, dialogContainer,
          explanation, firstButton, secondButton, separatorHorizontal, separatorHorizontal2);
    }
    // Example: if dialog_container and explanation are found but first_button is not, id still
    // holds first_button here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
