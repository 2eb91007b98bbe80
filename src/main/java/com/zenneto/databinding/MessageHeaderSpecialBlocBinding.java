/*
 * Declares the special header block binding: a container, a date text, a separator view and a
 * preface title text. It also has two bound variables, the ThreadMessage and a preface visibility
 * flag, set through abstract setters that a concrete binding implements.
 */
package com.zenneto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageHeaderSpecialBlocBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout messageHeader;

  @NonNull
  public final TextView messageHeaderDate;

  @NonNull
  public final View messageHeaderSeparator;

  @NonNull
  public final TextView messagePrefaceTitle;

  /**
   * These hold the last values passed to the setters, and either may be null. mThreadMessage is
   * read on rebind to fill the date text.
   */
  public ThreadMessage mThreadMessage;

  public Boolean mPrefaceVisibility;

  public MessageHeaderSpecialBlocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout messageHeader, TextView messageHeaderDate,
      View messageHeaderSeparator, TextView messagePrefaceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageHeader = messageHeader;
    this.messageHeaderDate = messageHeaderDate;
    this.messageHeaderSeparator = messageHeaderSeparator;
    this.messagePrefaceTitle = messagePrefaceTitle;
  }

  public abstract void setThreadMessage(@Nullable ThreadMessage threadMessage);

  public abstract void setPrefaceVisibility(@Nullable Boolean prefaceVisibility);
}
