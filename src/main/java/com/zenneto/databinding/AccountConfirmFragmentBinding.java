/*
 * Declares the typed handle for the account_confirm_fragment layout, holding its resend and
 * message text views, loader, logo and title as final fields set once through the constructor.
 * Both inflate overloads reach ViewDataBinding.inflateInternal with that layout. The
 * three-argument one uses the default binding component.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;

public abstract class AccountConfirmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmAccountResend;

  @NonNull
  public final TextView confirmAccountText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Argument order differs from slot order in AccountConfirmFragmentBindingImpl, which passes
   * bindings[4], [3], [5], [1] and [2]. Swapping two TextView arguments would still compile but
   * would bind the wrong views.
   */
  public AccountConfirmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmAccountResend, TextView confirmAccountText, ProgressBar loader,
      ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmAccountResend = confirmAccountResend;
    this.confirmAccountText = confirmAccountText;
    this.loader = loader;
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static AccountConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountConfirmFragmentBinding>inflateInternal(inflater, R$layout.account_confirm_fragment, root, attachToRoot, component);
  }
}
