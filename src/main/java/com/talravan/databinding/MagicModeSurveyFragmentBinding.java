/*
 * Defines the typed binding for the magic_mode_survey_fragment layout. It holds the header, title,
 * rating and percent texts, the survey link, the survey RecyclerView, the loader and the error
 * text, together with the profile screen view model variable, and its inflate methods create the
 * concrete binding from that layout.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.R;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;

public abstract class MagicModeSurveyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView surveyLink;

  @NonNull
  public final RecyclerView surveyRecyclerview;

  @NonNull
  public final TextView title;

  /**
   * Current view model; it is assigned by the concrete setter and read during binding.
   */
  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeSurveyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, ConstraintLayout header, ProgressBar loader,
      TextView percentText, TextView rating, TextView surveyLink,
      RecyclerView surveyRecyclerview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.header = header;
    this.loader = loader;
    this.percentText = percentText;
    this.rating = rating;
    this.surveyLink = surveyLink;
    this.surveyRecyclerview = surveyRecyclerview;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding, which stores the view model and requests a rebind.
   */
  public abstract void setMagicModeProfileScreenViewModel(
      @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component configured through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagicModeSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the survey layout and returns the binding registered for it, cast to this type.
    return ViewDataBinding.<MagicModeSurveyFragmentBinding>inflateInternal(inflater, R.layout.magic_mode_survey_fragment, root, attachToRoot, component);
  }
}
