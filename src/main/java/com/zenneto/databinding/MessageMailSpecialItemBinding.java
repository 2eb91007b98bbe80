/*
 * Holds the bound ThreadMessage and final references to the row's layout, its hour and mail text
 * views, and its included header and separator bindings. A subclass supplies setThreadMessage.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageMailSpecialItemBinding extends ViewDataBinding {
	public ThreadMessage mThreadMessage;
	public final LinearLayout layout;
	public final MessageHeaderSpecialBlocBinding messageHeader;
	public final TextView messageHour;
	public final TextView messageMail;
	public final MessageSeparatorBlocBinding messageSeparator;
	/**
	 * localFieldCount is passed to ViewDataBinding, which sizes its table of watched child
	 * bindings and observables by it.
	 */
	public MessageMailSpecialItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, MessageHeaderSpecialBlocBinding messageHeader, TextView messageHour, TextView messageMail, MessageSeparatorBlocBinding messageSeparator) {
		super(bindingComponent, root, localFieldCount);
		this.layout = layout;
		this.messageHeader = messageHeader;
		this.messageHour = messageHour;
		this.messageMail = messageMail;
		this.messageSeparator = messageSeparator;
	}
	public abstract void setThreadMessage(ThreadMessage ThreadMessage);

	/**
	 * Passes the default component to the deprecated overload, whose inflateInternal call inflates
	 * message_mail_special_item and returns its binding cast to this type; attachToRoot follows
	 * LayoutInflater.
	 */
	public static MessageMailSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static MessageMailSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.<MessageMailSpecialItemBinding>inflateInternal(inflater, R.layout.message_mail_special_item, root, attachToRoot, bindingComponent);
	}
}
