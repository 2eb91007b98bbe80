/*
 * Declares the view holder for the account_confirm_fragment layout, with final references to its
 * resend and confirmation text views, progress bar, logo and title. Callers get an instance from
 * the static inflate methods, which pass the layout id to ViewDataBinding.inflateInternal. The
 * concrete binding is then built by the data binding library.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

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
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The views
   * must come from the inflated tree in this parameter order.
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

  @Deprecated
  @NonNull
  public static AccountConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountConfirmFragmentBinding>inflateInternal(inflater, R.layout.account_confirm_fragment, root, attachToRoot, component);
  }
}
