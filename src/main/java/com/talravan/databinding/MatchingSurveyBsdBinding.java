/*
 * Declares the typed handle for the matching-survey bottom layout. It keeps one final field per
 * view that code needs, plus the survey view model variable that drives them. Callers get an
 * instance through inflate, which inflates R.layout.matching_survey_bsd and returns the concrete
 * binding. The subclass then fills the view model field through setSurveyScreenViewModel and
 * schedules a rebind.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.R;
import com.talravan.ui.base.customView.TextViewCustom;
import com.talravan.ui.survey.SurveyScreenViewModel;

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
   * Holds the variable last given to setSurveyScreenViewModel and is null until then. Binding and
   * click code read this field rather than any value captured earlier.
   */
  public SurveyScreenViewModel mSurveyScreenViewModel;

  /**
   * Stores each view once, and the fields are final, so a binding never points at other views for
   * its lifetime. The layout2 argument goes into the field named layout_2.
   */
  public MatchingSurveyBsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttons, RecyclerView choices, ConstraintLayout completeContainer,
      TextView completeDesc, TextView completeTitle, TextView finishButton,
      ConstraintLayout layout2, ProgressBar loader, ProgressBar matchingSurveyCompletionProgress,
      TextViewCustom matchingSurveyCompletionText, ConstraintLayout nextButton,
      ConstraintLayout previousButton, TextView title, ImageView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.choices = choices;
    this.completeContainer = completeContainer;
    this.completeDesc = completeDesc;
    this.completeTitle = completeTitle;
    this.finishButton = finishButton;
    this.layout_2 = layout2;
    this.loader = loader;
    this.matchingSurveyCompletionProgress = matchingSurveyCompletionProgress;
    this.matchingSurveyCompletionText = matchingSurveyCompletionText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.title = title;
    this.topBar = topBar;
  }

  public abstract void setSurveyScreenViewModel(SurveyScreenViewModel surveyScreenViewModel);

  /**
   * Uses the default binding component, so callers without a custom component need only the
   * inflater, parent and attach flag.
   */
  @NonNull
  public static MatchingSurveyBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for both overloads: inflateInternal inflates the matching_survey_bsd layout
   * and returns the binding tied to it, attaching it to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static MatchingSurveyBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MatchingSurveyBsdBinding>inflateInternal(inflater, R.layout.matching_survey_bsd, root, attachToRoot, component);
  }
}
