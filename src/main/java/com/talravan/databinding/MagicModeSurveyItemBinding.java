/*
 * Declares the generated binding for one survey row: a question text, an answer text and a check
 * image. It holds two variables, the question and the other user's answer. Inflation goes through
 * the data binding library, which builds the concrete subclass that fills these fields and reacts
 * to the setters.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.survey.Answer;
import com.talravan.data.survey.Question;

public abstract class MagicModeSurveyItemBinding extends ViewDataBinding {
  /**
   * Last values handed to the setters; the concrete subclass reads them when it binds.
   */
  public Answer mDistantUserAnswer;

  public Question mQuestion;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView questionText;

  /**
   * The three views arrive already found and cast; the local field count sizes the observer slots
   * in the base class.
   */
  public MagicModeSurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, ImageView check, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.check = check;
    this.questionText = questionText;
  }

  public abstract void setDistantUserAnswer(@Nullable Answer distantUserAnswer);

  public abstract void setQuestion(@Nullable Question question);

  @NonNull
  public static MagicModeSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagicModeSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the layout id to the matching binding implementation.
    return ViewDataBinding.<MagicModeSurveyItemBinding>inflateInternal(inflater, R.layout.magic_mode_survey_item, root, attachToRoot, component);
  }
}
