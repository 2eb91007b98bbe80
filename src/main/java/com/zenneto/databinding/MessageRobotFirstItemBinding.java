/*
 * Holds the bound ThreadMessage with final references to the root ConstraintLayout and the robot
 * text view, and inflates message_robot_first_item into this binding type. setThreadMessage is
 * left to the subclass.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public abstract class MessageRobotFirstItemBinding extends ViewDataBinding {
	public ThreadMessage mThreadMessage;
	public final ConstraintLayout layout;
	public final TextView messageRobotText;
	/**
	 * localFieldCount is forwarded to ViewDataBinding, which sizes its watched-field table by it.
	 */
	public MessageRobotFirstItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, TextView messageRobotText) {
		super(bindingComponent, root, localFieldCount);
		this.layout = layout;
		this.messageRobotText = messageRobotText;
	}
	public abstract void setThreadMessage(ThreadMessage ThreadMessage);

	/**
	 * Passes the default component to the overload, whose inflateInternal call inflates the layout
	 * and returns the binding cast to this type.
	 */
	public static MessageRobotFirstItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static MessageRobotFirstItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.<MessageRobotFirstItemBinding>inflateInternal(inflater, R.layout.message_robot_first_item, root, attachToRoot, bindingComponent);
	}
}
