/*
 * Holds typed references to the views of the profile_edit_question_fragment layout and inflates
 * that layout through the data binding runtime. The constructor only stores the views it is given;
 * ProfileEditQuestionFragmentBindingImpl finds those views in the inflated tree and passes them
 * up. Callers use the three-argument inflate, which forwards to the component-taking variant with
 * the default component. That variant hands the layout id to ViewDataBinding.inflateInternal.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.R;

public abstract class ProfileEditQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView dataContainer;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView maxLimit;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final TextView subtitle;

  /**
   * _localFieldCount goes to the ViewDataBinding base as the number of observable slots; the
   * subclass shown passes 0 because this layout observes nothing.
   */
  public ProfileEditQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ConstraintLayout container,
      NestedScrollView dataContainer, EditText edittext, TextView maxLimit, TextView question,
      RecyclerView questions, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.dataContainer = dataContainer;
    this.edittext = edittext;
    this.maxLimit = maxLimit;
    this.question = question;
    this.questions = questions;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ProfileEditQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so binding adapters come from whichever default
    // component is set globally, which may be none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ProfileEditQuestionFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_question_fragment, root, attachToRoot, component);
  }
}
