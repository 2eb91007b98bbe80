/*
 * Base data binding class for the webview fragment layout. It holds the progress bar, toolbar and
 * web view that its implementation passes in. Both inflate overloads end in inflateInternal with
 * that layout; the shorter one supplies the default binding component.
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
/**
 * Binding of the webview_fragment layout: the toolbar, the web view and its progress bar.
 */
public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebViewCustom webview;

  public WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, Toolbar toolbar, WebViewCustom webview) {
    // _localFieldCount is the number of observed local fields the parent class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot, component);
  }
}
