/*
 * Declares the contract that binds a SurveyScreenViewModel to the matching-survey layout. It keeps
 * final references to each view in that layout and one view-model variable, and leaves to the
 * subclass how that variable is pushed into the views. Callers get an instance from inflate, which
 * hands the layout resource to ViewDataBinding.inflateInternal with either the default or a
 * supplied binding component. They then call setSurveyScreenViewModel so the first binding pass
 * has data to read.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.TextViewCustom;
import com.zenneto.ui.survey.SurveyScreenViewModel;

public abstract class MatchingSurveyBsdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final RecyclerView choices;

  @NonNull
  public final ConstraintLayout completeContainer;

  @NonNull
  public final TextView completeDesc;

  @NonNull
  public final TextView completeTitle;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar matchingSurveyCompletionProgress;

  @NonNull
  public final TextViewCustom matchingSurveyCompletionText;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final ConstraintLayout previousButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  /**
   * The last view model passed to setSurveyScreenViewModel, null until then;
   * MatchingSurveyBsdBindingImpl reads it on each binding pass and in each click handler.
   */
  public SurveyScreenViewModel mSurveyScreenViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches
   * (MatchingSurveyBsdBindingImpl passes 1). The views arrive already located and cast by the
   * subclass and are only stored here.
   */
  public MatchingSurveyBsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttons, RecyclerView choices, ConstraintLayout completeContainer,
      TextView completeDesc, TextView completeTitle, TextView finishButton,
      ConstraintLayout layout_2, ProgressBar loader, ProgressBar matchingSurveyCompletionProgress,
      TextViewCustom matchingSurveyCompletionText, ConstraintLayout nextButton,
      ConstraintLayout previousButton, TextView title, ImageView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.choices = choices;
    this.completeContainer = completeContainer;
    this.completeDesc = completeDesc;
    this.completeTitle = completeTitle;
    this.finishButton = finishButton;
    this.layout_2 = layout_2;
    this.loader = loader;
    this.matchingSurveyCompletionProgress = matchingSurveyCompletionProgress;
    this.matchingSurveyCompletionText = matchingSurveyCompletionText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * In MatchingSurveyBsdBindingImpl this stores the model, sets its dirty bit and schedules a
   * rebind; a null model leaves every bound value at its default on the next pass.
   */
  public abstract void setSurveyScreenViewModel(@Nullable SurveyScreenViewModel surveyScreenViewModel);

  @NonNull
  public static MatchingSurveyBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchingSurveyBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the new view tree is added to root, and
    // root may be null only when it is false.
    return ViewDataBinding.<MatchingSurveyBsdBinding>inflateInternal(inflater, R$layout.matching_survey_bsd, root, attachToRoot, component);
  }
}
