/*
 * Declares the typed handle for one matching-survey choice row: its choice TextView plus two
 * variables, the Choice shown and the survey view model that receives clicks. inflate builds the
 * row from R.layout.matching_survey_choice_item, and the no-component overload uses the default
 * binding component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.survey.Choice;
import com.talravan.ui.survey.SurveyScreenViewModel;

public abstract class MatchingSurveyChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView matchingSurveyChoice;

  /**
   * Both variables stay null until their setters run; the subclass reads them when binding and on
   * click.
   */
  public Choice mChoice;

  public SurveyScreenViewModel mSurveyScreenViewModel;

  public MatchingSurveyChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView matchingSurveyChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchingSurveyChoice = matchingSurveyChoice;
  }

  public abstract void setChoice(Choice choice);

  public abstract void setSurveyScreenViewModel(SurveyScreenViewModel surveyScreenViewModel);

  @NonNull
  public static MatchingSurveyChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to inflateInternal, which ties the new binding to the choice-item
   * layout.
   */
  @Deprecated
  @NonNull
  public static MatchingSurveyChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MatchingSurveyChoiceItemBinding>inflateInternal(inflater, R.layout.matching_survey_choice_item, root, attachToRoot, component);
  }
}
