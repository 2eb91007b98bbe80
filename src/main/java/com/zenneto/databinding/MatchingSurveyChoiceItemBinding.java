/*
 * Declares the binding contract for one row of the matching-survey choice list: a single TextView
 * plus two variables, the Choice shown and the SurveyScreenViewModel that receives selections.
 * Instances come from inflate, which resolves the row layout through
 * ViewDataBinding.inflateInternal, and the subclass implements both setters.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.survey.Choice;
import com.zenneto.ui.survey.SurveyScreenViewModel;

public abstract class MatchingSurveyChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView matchingSurveyChoice;

  /**
   * mChoice and mSurveyScreenViewModel stay null until set. The subclass's click handler needs
   * both of them to be non-null before it acts.
   */
  public Choice mChoice;

  public SurveyScreenViewModel mSurveyScreenViewModel;

  public MatchingSurveyChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView matchingSurveyChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchingSurveyChoice = matchingSurveyChoice;
  }

  public abstract void setChoice(@Nullable Choice choice);

  public abstract void setSurveyScreenViewModel(@Nullable SurveyScreenViewModel surveyScreenViewModel);

  @NonNull
  public static MatchingSurveyChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchingSurveyChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing null for component is allowed; the one-argument-shorter overload passes the default
    // component from DataBindingUtil instead.
    return ViewDataBinding.<MatchingSurveyChoiceItemBinding>inflateInternal(inflater, R$layout.matching_survey_choice_item, root, attachToRoot, component);
  }
}
