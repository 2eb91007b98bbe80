/*
 * Typed holders for the profile_other_bloc layout: a ConstraintLayout and a ComposeView, stored by
 * the constructor from views a subclass supplies. The inflate pair takes no parent. It always
 * inflates with a null root and unattached, using the default data binding component unless one is
 * passed.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class ProfileOtherBlocBinding extends ViewDataBinding {
  /**
   * The field keeps the underscore name layout_2 even though the constructor parameter is layout2;
   * code must refer to it as layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ComposeView profileCompose;

  public ProfileOtherBlocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout2, ComposeView profileCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout2;
    this.profileCompose = profileCompose;
  }

  @NonNull
  public static ProfileOtherBlocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileOtherBlocBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root, the top view's layout_ attributes are not turned into LayoutParams,
    // because there is no parent to generate them.
    return ViewDataBinding.<ProfileOtherBlocBinding>inflateInternal(inflater, R.layout.profile_other_bloc, null, false, component);
  }
}
