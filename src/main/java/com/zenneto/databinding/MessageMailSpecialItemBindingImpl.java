/*
 * Binds a ThreadMessage's hour string and content to the special mail row and drives its included
 * header and separator bindings. setThreadMessage sets bit 0x4 and requests a rebind, and child
 * changes set 0x1 or 0x2 through onFieldChange. executeBindings snapshots and clears the bits,
 * reads both strings when 0x4 or the invalidate bit 0x8 is set, writes them, then runs both
 * children.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public class MessageMailSpecialItemBindingImpl extends MessageMailSpecialItemBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Five slots: the root at slot 0 includes the header and separator layouts into slots 3
		// and 4, and the other bound views are found by tag.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[] {"message_header_special_bloc", "message_separator_bloc"}, new int[] {3, 4}, new int[] {R.layout.message_header_special_bloc, R.layout.message_separator_bloc});
		sViewsWithIds = null;
	}

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public MessageMailSpecialItemBindingImpl (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public MessageMailSpecialItemBindingImpl (DataBindingComponent bindingComponent, View root, Object[] views) {
		// Slot 0 is the root layout, 2 the hour text and 1 the mail text; the 2 local fields match
		// the two ids in onFieldChange.
		super(bindingComponent, root, 2, (LinearLayout) views[0], (MessageHeaderSpecialBlocBinding) views[3], (TextView) views[2], (TextView) views[1], (MessageSeparatorBlocBinding) views[4]);
		this.layout.setTag(null);
		setContainedBinding(this.messageHeader);
		this.messageHour.setTag(null);
		this.messageMail.setTag(null);
		setContainedBinding(this.messageSeparator);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
				// Assignment drops pending bits, and 0x8 alone satisfies the 0xc mask, so the next
				// pass rereads both strings.
				mDirtyFlags = 0x8L;
		}
		messageHeader.invalidateAll();
		messageSeparator.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (messageHeader.hasPendingBindings()) {
			return true;
		}
		if (messageSeparator.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setThreadMessage(ThreadMessage ThreadMessage) {
		this.mThreadMessage = ThreadMessage;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Id 0 is the header and 1 the separator. Only fieldId 0 sets a bit, and neither 0x1 nor
		// 0x2 is in 0xc, so the parent's views are not rewritten for child changes.
		switch (localFieldId) {
			case 0 :
				return onChangeMessageHeader((MessageHeaderSpecialBlocBinding) object, fieldId);
			case 1 :
				return onChangeMessageSeparator((MessageSeparatorBlocBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMessageHeader(MessageHeaderSpecialBlocBinding MessageHeader, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMessageSeparator(MessageSeparatorBlocBinding MessageSeparator, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Clearing under the lock keeps a concurrent setThreadMessage bit for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThreadMessage threadMessage = mThreadMessage;

		String threadMessageGetMessageHourStringJavaLangObjectObject = null;
		String threadMessageGetContentJavaLangObjectObject = null;

		if ((dirtyFlags & 0xcL) != 0) {

					// A null message leaves both strings null when they are written.
					if (threadMessage != null) {
						// read threadMessage.getMessageHourString()
						threadMessageGetMessageHourStringJavaLangObjectObject = threadMessage.getMessageHourString();
						// read threadMessage.getContent()
						threadMessageGetContentJavaLangObjectObject = threadMessage.getContent();
					}
		}
		if ((dirtyFlags & 0xcL) != 0) {

			TextViewBindingAdapter.setText(this.messageHour, threadMessageGetMessageHourStringJavaLangObjectObject);
			TextViewBindingAdapter.setText(this.messageMail, threadMessageGetContentJavaLangObjectObject);
		}
		executeBindingsOn(messageHeader);
		executeBindingsOn(messageSeparator);
	}
	/* flag mapping
        flag 0 (0x1L): messageHeader
        flag 1 (0x2L): messageSeparator
        flag 2 (0x4L): threadMessage
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
