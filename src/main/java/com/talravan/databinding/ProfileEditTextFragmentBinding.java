/*
 * Typed view holders for profile_edit_text_fragment, built on the data binding runtime. The
 * constructor stores views handed over by ProfileEditTextFragmentBindingImpl, which maps them from
 * the inflated tree. The inflate pair forwards to ViewDataBinding.inflateInternal with this layout
 * id. Besides the edit text and its scroll container, it exposes the subtitle, limit and error
 * text views.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class ProfileEditTextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView dataContainer;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView maxLimit;

  @NonNull
  public final TextView subtitle;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  public ProfileEditTextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, NestedScrollView dataContainer,
      EditText edittext, TextView errorText, TextView maxLimit, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dataContainer = dataContainer;
    this.edittext = edittext;
    this.errorText = errorText;
    this.maxLimit = maxLimit;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ProfileEditTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() for adapter lookup; that component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ProfileEditTextFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_text_fragment, root, attachToRoot, component);
  }
}
