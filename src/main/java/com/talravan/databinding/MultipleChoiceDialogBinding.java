/*
 * Holds direct references to the views of the multiple-choice dialog layout: a container, an
 * explanation text, two button texts and two separators. inflate creates the view tree and hands
 * it to bind. bind looks up every required child and either returns a binding holding all of them
 * or throws, naming the first one missing.
 */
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
   * All references are kept as given; bind is the place that checks them for null.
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
    return rootView;
  }

  @NonNull
  public static MultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent only supplies layout
    // parameters. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.multiple_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order. The first lookup that returns null breaks out of the
   * block with id still naming that view.
   */
  @NonNull
  public static MultipleChoiceDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.separator_horizontal_2;
      View separatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal2 == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new MultipleChoiceDialogBinding((ConstraintLayout) rootView, dialogContainer,
          explanation, firstButton, secondButton, separatorHorizontal, separatorHorizontal2);
    }
    // Reached only when a lookup failed; the resource name of the id left in id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
