/*
 * Declares the views of the survey layout together with the profile screen view model variable.
 * The views are a header, title, rating and percent texts, a survey link text, a RecyclerView, a
 * loader and an error text. A concrete subclass must implement the view model setter, and the two
 * inflate overloads create the binding for this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R$layout;
import com.zenneto.ui.profile.MagicModeProfileScreenViewModel;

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

  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeSurveyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, ConstraintLayout header, ProgressBar loader,
      TextView percentText, TextView rating, TextView surveyLink, RecyclerView surveyRecyclerview,
      TextView title) {
    // Each view is passed in already resolved from the inflated tree and stored in its matching
    // final field.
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

  public abstract void setMagicModeProfileScreenViewModel(
      @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagicModeSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the survey layout and casts the binding the library creates for it to this type.
    return (MagicModeSurveyFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R$layout.magic_mode_survey_fragment, root, attachToRoot, component);
  }
}
