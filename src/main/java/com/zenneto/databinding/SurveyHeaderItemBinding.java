/*
 * Binds the survey_header_item layout to typed fields: inflate creates the view tree and passes it
 * to bind, which finds progress_bar, rating, separator and title in that order. The separator is
 * an included layout. Its root view is found first and then wrapped by
 * SeparatorHorizontalBlocBinding.bind, which does its own lookups. If any id is missing, bind
 * throws, naming the first missing one.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

/**
 * A {@link ViewBinding} to statically replace findViewById calls for the survey_header_item.xml layout file.
 */
public final class SurveyHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rating;

  /**
   * A nested binding, not a view; its root is the child with id separator.
   */
  @NonNull
  public final SeparatorHorizontalBlocBinding separator;

  @NonNull
  public final TextView title;

  public SurveyHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView rating,
      @NonNull SeparatorHorizontalBlocBinding separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rating = rating;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs before title is looked up, so a failure inside the nested bind is raised from there
      // and takes precedence over a missing title.
      SeparatorHorizontalBlocBinding binding_separator = SeparatorHorizontalBlocBinding.bind(separator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all
      // children were found.
      return new SurveyHeaderItemBinding((ConstraintLayout) rootView, progressBar, rating,
          binding_separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
