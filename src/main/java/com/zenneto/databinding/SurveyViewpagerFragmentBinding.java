/*
 * Gives typed access to the survey_viewpager_fragment views: an error text, a loader, an included
 * separator, a link text and a RecyclerView. inflate produces the tree and delegates to bind. bind
 * looks up each child by id in declaration order and wraps the separator's root in its own nested
 * binding. It either returns a complete instance or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

/**
 * A {@link ViewBinding} to statically replace findViewById calls for the survey_viewpager_fragment.xml layout file.
 */
public final class SurveyViewpagerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loader;

  /**
   * Reach the separator's inner views through this nested binding; its root is the child with id
   * separator.
   */
  @NonNull
  public final SeparatorHorizontalBlocBinding separator;

  @NonNull
  public final TextView surveyLink;

  @NonNull
  public final RecyclerView surveyRecyclerview;

  /**
   * Stores the given views as they are, without checks; bind is the path that ensures they all
   * came from one tree.
   */
  public SurveyViewpagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull ProgressBar loader,
      @NonNull SeparatorHorizontalBlocBinding separator, @NonNull TextView surveyLink,
      @NonNull RecyclerView surveyRecyclerview) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loader = loader;
    this.separator = separator;
    this.surveyLink = surveyLink;
    this.surveyRecyclerview = surveyRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the parent only supplies layout parameters; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.survey_viewpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyViewpagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The nested bind may itself throw for ids inside the included layout; in that case
      // survey_link and survey_recyclerview are never looked up.
      SeparatorHorizontalBlocBinding binding_separator = SeparatorHorizontalBlocBinding.bind(separator);

      id = R.id.survey_link;
      TextView surveyLink = ViewBindings.findChildViewById(rootView, id);
      if (surveyLink == null) {
        break missingId;
      }

      id = R.id.survey_recyclerview;
      RecyclerView surveyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (surveyRecyclerview == null) {
        break missingId;
      }

      return new SurveyViewpagerFragmentBinding((ConstraintLayout) rootView, errorText, loader,
          binding_separator, surveyLink, surveyRecyclerview);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if loader
    // is absent, the message names loader's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
