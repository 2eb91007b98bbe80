/*
 * Binds the survey_viewpager_item layout. bind looks up answer, check, question and the included
 * separator by id, then builds an instance whose root is the given ConstraintLayout. inflate only
 * creates the tree and optionally adds it to the parent, then relies on bind for all lookups. Both
 * entry points therefore fail the same way when an id is missing.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

/**
 * A {@link ViewBinding} to statically replace findViewById calls for the survey_viewpager_item.xml layout file.
 */
public final class SurveyViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView question;

  /**
   * Nested binding for the included separator; its root is the child with id separator.
   */
  @NonNull
  public final SeparatorHorizontalBlocBinding separator;

  public SurveyViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView check, @NonNull TextView question,
      @NonNull SeparatorHorizontalBlocBinding separator) {
    this.rootView = rootView;
    this.answer = answer;
    this.check = check;
    this.question = question;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand afterwards; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.survey_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next, and the last one returns. Any break skips
    // the return and reaches the throw, with id set to the view not found.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      SeparatorHorizontalBlocBinding binding_separator = SeparatorHorizontalBlocBinding.bind(separator);

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, after
      // all lookups succeeded.
      return new SurveyViewpagerItemBinding((ConstraintLayout) rootView, answer, check, question,
          binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
