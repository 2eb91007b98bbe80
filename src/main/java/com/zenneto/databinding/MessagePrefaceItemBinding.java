/*
 * Holds the bound ThreadMessage and final references to the preface text and title views, with
 * inflate helpers for the message_preface_item layout. A subclass implements setThreadMessage.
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

public abstract class MessagePrefaceItemBinding extends ViewDataBinding {
	public ThreadMessage mThreadMessage;
	public final TextView messagePrefaceText;
	public final TextView messagePrefaceTitle;
	public MessagePrefaceItemBinding(Object bindingComponent, View root, int localFieldCount, TextView messagePrefaceText, TextView messagePrefaceTitle) {
		super(bindingComponent, root, localFieldCount);
		this.messagePrefaceText = messagePrefaceText;
		this.messagePrefaceTitle = messagePrefaceTitle;
	}
	public abstract void setThreadMessage(ThreadMessage ThreadMessage);

	/**
	 * Delegates with the default component to the overload, which inflates the layout through
	 * inflateInternal and returns its binding cast to this type.
	 */
	public static MessagePrefaceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static MessagePrefaceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return ViewDataBinding.<MessagePrefaceItemBinding>inflateInternal(inflater, R.layout.message_preface_item, root, attachToRoot, bindingComponent);
	}
}
