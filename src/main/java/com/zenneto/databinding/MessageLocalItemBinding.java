/*
 * Declares the binding for a local message row: a root linear layout and one text view, with a
 * ThreadMessage variable set through an abstract setter. Static inflate helpers create the binding
 * from the message_local_item layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageLocalItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView messageLocalText;

  public ThreadMessage mThreadMessage;

  public MessageLocalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView messageLocalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.messageLocalText = messageLocalText;
  }

  public abstract void setThreadMessage(@Nullable ThreadMessage threadMessage);

  @NonNull
  public static MessageLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given,
    // supplies layout parameters only.
    return ViewDataBinding.<MessageLocalItemBinding>inflateInternal(inflater, R.layout.message_local_item, root, attachToRoot, component);
  }
}
