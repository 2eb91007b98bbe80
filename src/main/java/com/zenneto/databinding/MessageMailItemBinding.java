/*
 * Declares the binding for a mail message row: a failure image, the hour and mail texts, their
 * container, and three included blocks for date, header and separator, each exposed through its
 * own child binding. Four variables, the ThreadMessage, an isFromMe flag and two int type codes,
 * are set through abstract setters. Static inflate helpers build the row from the
 * message_mail_item layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageMailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fail;

  @NonNull
  public final MessageDateBlocBinding messageDate;

  @NonNull
  public final MessageHeaderBlocBinding messageHeader;

  @NonNull
  public final TextView messageHour;

  @NonNull
  public final TextView messageMail;

  @NonNull
  public final LinearLayout messageMailContainer;

  @NonNull
  public final MessageSeparatorBlocBinding messageSeparator;

  /**
   * These hold the last values given to the setters. mTypeView and mTypeMessage are ints, so they
   * start at 0 rather than null.
   */
  public ThreadMessage mThreadMessage;

  public Boolean mIsFromMe;

  public int mTypeView;

  public int mTypeMessage;

  public MessageMailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fail, MessageDateBlocBinding messageDate, MessageHeaderBlocBinding messageHeader,
      TextView messageHour, TextView messageMail, LinearLayout messageMailContainer,
      MessageSeparatorBlocBinding messageSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fail = fail;
    this.messageDate = messageDate;
    this.messageHeader = messageHeader;
    this.messageHour = messageHour;
    this.messageMail = messageMail;
    this.messageMailContainer = messageMailContainer;
    this.messageSeparator = messageSeparator;
  }

  public abstract void setThreadMessage(@Nullable ThreadMessage threadMessage);

  public abstract void setIsFromMe(@Nullable Boolean isFromMe);

  public abstract void setTypeView(int typeView);

  public abstract void setTypeMessage(int typeMessage);

  @NonNull
  public static MessageMailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both helpers inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageMailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<MessageMailItemBinding>inflateInternal(inflater, R.layout.message_mail_item, root, attachToRoot, component);
  }
}
