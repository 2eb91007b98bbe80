/*
 * Declares the header block binding: four views held as final fields and three bound variables, a
 * visibility flag, the ThreadMessage and an isFromMe flag. A concrete binding implements the
 * abstract setters to store each value and schedule a rebind.
 */
package com.zenneto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageHeaderBlocBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout messageHeader;

  @NonNull
  public final TextView messageHeaderDate;

  @NonNull
  public final View messageHeaderSeparator;

  @NonNull
  public final TextView messageHeaderTomeChapter;

  /**
   * These hold the last values given to the setters and may be null. The concrete binding reads
   * them on rebind and unboxes a null Boolean as false.
   */
  public Boolean mVisibility;

  public ThreadMessage mThreadMessage;

  public Boolean mIsFromMe;

  public MessageHeaderBlocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout messageHeader, TextView messageHeaderDate, View messageHeaderSeparator,
      TextView messageHeaderTomeChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageHeader = messageHeader;
    this.messageHeaderDate = messageHeaderDate;
    this.messageHeaderSeparator = messageHeaderSeparator;
    this.messageHeaderTomeChapter = messageHeaderTomeChapter;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  public abstract void setThreadMessage(@Nullable ThreadMessage threadMessage);

  public abstract void setIsFromMe(@Nullable Boolean isFromMe);
}
