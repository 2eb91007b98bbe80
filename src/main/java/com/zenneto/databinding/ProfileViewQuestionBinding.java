/*
 * Holds typed references to a two-line profile layout: an answer text and a choice text under a
 * ConstraintLayout root. Callers either inflate, which creates the view tree and then binds it, or
 * call bind directly on a tree they already have. Either way, bind checks both children before
 * building the holder, so every field of a returned instance is non-null.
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

public final class ProfileViewQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView profileAnswer;

  @NonNull
  public final TextView profileChoice;

  public ProfileViewQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileAnswer, @NonNull TextView profileChoice) {
    this.rootView = rootView;
    this.profileAnswer = profileAnswer;
    this.profileChoice = profileChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the layout params come from parent
    // while attachment stays under this method's control; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R$layout.profile_view_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID before searching, so breaking out of the block leaves the failing
    // ID for the error message.
    missingId: {
      id = R$id.profile_answer;
      TextView profileAnswer = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer == null) {
        break missingId;
      }

      id = R$id.profile_choice;
      TextView profileChoice = ViewBindings.findChildViewById(rootView, id);
      if (profileChoice == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only works on a tree whose root is a
      // ConstraintLayout.
      return new ProfileViewQuestionBinding((ConstraintLayout) rootView, profileAnswer,
          profileChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example the name of
    // profile_choice when only the answer view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
