/*
 * Declares the views of the account_banned_fragment layout as a ViewDataBinding with three
 * non-null final fields, a progress bar, a toolbar and a custom web view, which the constructor
 * sets once. Both inflate methods end in ViewDataBinding.inflateInternal with that layout, and
 * AccountBannedFragmentBindingImpl supplies the concrete instance and the views it finds.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.WebViewCustom;

public abstract class AccountBannedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebViewCustom webview;

  public AccountBannedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, Toolbar toolbar, WebViewCustom webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static AccountBannedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountBannedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding that inflateInternal builds for R.layout.account_banned_fragment, typed
    // as this class.
    return ViewDataBinding.<AccountBannedFragmentBinding>inflateInternal(inflater, R.layout.account_banned_fragment, root, attachToRoot, component);
  }
}
