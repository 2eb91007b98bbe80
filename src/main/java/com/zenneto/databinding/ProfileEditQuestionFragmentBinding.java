/*
 * Abstract data-binding base for the profile_edit_question_fragment layout, giving typed access to
 * its views. It declares no layout variables, so nothing is set from outside; the two inflate
 * overloads delegate to ViewDataBinding.inflateInternal, which creates the concrete binding for
 * this layout. All dirty tracking and binding work lives in the implementation class.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R;

public abstract class ProfileEditQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  /**
   * In the implementation this is the root view (slot 0), and the edit text's scroll behaviour is
   * bound against it.
   */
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

  public ProfileEditQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ConstraintLayout container,
      NestedScrollView dataContainer, EditText edittext, TextView maxLimit, TextView question,
      RecyclerView questions, TextView subtitle) {
    // _localFieldCount is the number of observed fields; the implementation passes 0.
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
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds; the component is passed
    // on to it.
    return ViewDataBinding.<ProfileEditQuestionFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_question_fragment, root, attachToRoot, component);
  }
}
