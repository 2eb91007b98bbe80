/*
 * Holds typed references to the views of the thread list filter dialog: a title plus four label
 * and checkbox pairs (all, read, replied, unread) under a RelativeLayout root. inflate creates the
 * layout and passes it to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.CheckboxCustom;

public final class ThreadListFilterDialogBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the layout root to RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView threadListFilterAll;

  @NonNull
  public final CheckboxCustom threadListFilterAllCheck;

  @NonNull
  public final TextView threadListFilterRead;

  @NonNull
  public final CheckboxCustom threadListFilterReadCheck;

  @NonNull
  public final TextView threadListFilterReplied;

  @NonNull
  public final CheckboxCustom threadListFilterRepliedCheck;

  @NonNull
  public final TextView threadListFilterUnread;

  @NonNull
  public final CheckboxCustom threadListFilterUnreadCheck;

  @NonNull
  public final TextView threadsFilterTitle;

  public ThreadListFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView threadListFilterAll, @NonNull CheckboxCustom threadListFilterAllCheck,
      @NonNull TextView threadListFilterRead, @NonNull CheckboxCustom threadListFilterReadCheck,
      @NonNull TextView threadListFilterReplied,
      @NonNull CheckboxCustom threadListFilterRepliedCheck,
      @NonNull TextView threadListFilterUnread,
      @NonNull CheckboxCustom threadListFilterUnreadCheck, @NonNull TextView threadsFilterTitle) {
    this.rootView = rootView;
    this.threadListFilterAll = threadListFilterAll;
    this.threadListFilterAllCheck = threadListFilterAllCheck;
    this.threadListFilterRead = threadListFilterRead;
    this.threadListFilterReadCheck = threadListFilterReadCheck;
    this.threadListFilterReplied = threadListFilterReplied;
    this.threadListFilterRepliedCheck = threadListFilterRepliedCheck;
    this.threadListFilterUnread = threadListFilterUnread;
    this.threadListFilterUnreadCheck = threadListFilterUnreadCheck;
    this.threadsFilterTitle = threadsFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadListFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.thread_list_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadListFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each break leaves this labelled block and skips the return. id still holds the lookup that
    // failed, which the error message after the block then reports.
    missingId: {
      id = R.id.thread_list_filter_all;
      // findChildViewById searches among rootView's children. The same lookup pattern repeats for
      // each of the nine required views.
      TextView threadListFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterAll == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_all_check;
      CheckboxCustom threadListFilterAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterAllCheck == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_read;
      TextView threadListFilterRead = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterRead == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_read_check;
      CheckboxCustom threadListFilterReadCheck = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterReadCheck == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_replied;
      TextView threadListFilterReplied = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterReplied == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_replied_check;
      CheckboxCustom threadListFilterRepliedCheck = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterRepliedCheck == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_unread;
      TextView threadListFilterUnread = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterUnread == null) {
        break missingId;
      }

      id = R.id.thread_list_filter_unread_check;
      CheckboxCustom threadListFilterUnreadCheck = ViewBindings.findChildViewById(rootView, id);
      if (threadListFilterUnreadCheck == null) {
        break missingId;
      }

      id = R.id.threads_filter_title;
      TextView threadsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (threadsFilterTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException rather than
      // the missing-view error.
      return new ThreadListFilterDialogBinding((RelativeLayout) rootView, threadListFilterAll,
          threadListFilterAllCheck, threadListFilterRead, threadListFilterReadCheck,
          threadListFilterReplied, threadListFilterRepliedCheck, threadListFilterUnread,
          threadListFilterUnreadCheck, threadsFilterTitle);
    }
    // Turns the numeric id into its full resource name, such as one ending in
    // ":id/threads_filter_title". The message then names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
