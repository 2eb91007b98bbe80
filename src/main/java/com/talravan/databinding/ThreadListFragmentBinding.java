/*
 * Abstract binding for the thread list fragment layout. It exposes the compose view, title and
 * toolbar, and holds the current ThreadListScreenViewModel, which a subclass assigns in
 * setThreadListScreenViewModel. Both inflate overloads go through inflateInternal with the
 * thread_list_fragment layout; the three-argument form supplies the default binding component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.thread.list.ThreadListScreenViewModel;

public abstract class ThreadListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView threadListCompose;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass when binding the title and when a click arrives. It is null until a view
   * model is set.
   */
  public ThreadListScreenViewModel mThreadListScreenViewModel;

  public ThreadListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView threadListCompose, TextView title, Toolbar toolbar) {
    // _localFieldCount sizes the slots the base class keeps for observed fields such as LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.threadListCompose = threadListCompose;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setThreadListScreenViewModel(
      @Nullable ThreadListScreenViewModel threadListScreenViewModel);

  @NonNull
  public static ThreadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding object registered for it, cast
    // here to this abstract type.
    return ViewDataBinding.<ThreadListFragmentBinding>inflateInternal(inflater, R.layout.thread_list_fragment, parent, attachToParent, component);
  }
}
