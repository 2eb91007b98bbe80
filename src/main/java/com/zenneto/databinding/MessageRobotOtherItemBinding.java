/*
 * Holds the bound ThreadMessage and the robot row's parts: included date and header bindings, a
 * separator View and the robot text view. It also offers inflate helpers for
 * message_robot_other_item, and a subclass supplies setThreadMessage.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageRobotOtherItemBinding extends ViewDataBinding {
	public ThreadMessage mThreadMessage;
	public final MessageDateBlocBinding messageDate;
	public final MessageHeaderBlocBinding messageHeader;
	public final View messageRobotSeparator;
	public final TextView messageRobotText;
	/**
	 * Stores the child bindings and views in final fields that stay fixed for the binding's life,
	 * and passes localFieldCount on to ViewDataBinding.
	 */
	public MessageRobotOtherItemBinding(Object bindingComponent, View root, int localFieldCount, MessageDateBlocBinding messageDate, MessageHeaderBlocBinding messageHeader, View messageRobotSeparator, TextView messageRobotText) {
		super(bindingComponent, root, localFieldCount);
		this.messageDate = messageDate;
		this.messageHeader = messageHeader;
		this.messageRobotSeparator = messageRobotSeparator;
		this.messageRobotText = messageRobotText;
	}
	public abstract void setThreadMessage(ThreadMessage ThreadMessage);

	/**
	 * Uses the default component and the overload, whose inflateInternal call inflates the layout
	 * and returns its binding cast to this type.
	 */
	public static MessageRobotOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static MessageRobotOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.<MessageRobotOtherItemBinding>inflateInternal(inflater, R.layout.message_robot_other_item, root, attachToRoot, bindingComponent);
	}
}
