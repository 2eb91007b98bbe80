/*
 * Shows the content of a ThreadMessage in the robot text view. setThreadMessage sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, and when bit 0x1
 * or the invalidate bit 0x2 is set, it reads getContent and writes it.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenneto.data.thread.messages.ThreadMessage;

public class MessageRobotFirstItemBindingImpl extends MessageRobotFirstItemBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// There are no includes and no id lookups, so both bound views, in slots 0 and 1, are
		// found by tag.
		sIncludes = null;
		sViewsWithIds = null;
	}

	public long mDirtyFlags = -1L;

	public MessageRobotFirstItemBindingImpl (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public MessageRobotFirstItemBindingImpl (DataBindingComponent bindingComponent, View root, Object[] views) {
		// The count of 0 local fields leaves the switch in onFieldChange empty, so it returns
		// false for every id.
		super(bindingComponent, root, 0, (ConstraintLayout) views[0], (TextView) views[1]);
		this.layout.setTag(null);
		this.messageRobotText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
				// Assigning 0x2 replaces the initial -1, and 0x2 passes the 0x3 mask, so the first
				// pass reads the content.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setThreadMessage(ThreadMessage ThreadMessage) {
		this.mThreadMessage = ThreadMessage;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThreadMessage threadMessage = mThreadMessage;

		String threadMessageGetContentJavaLangObjectObject = null;

		if ((dirtyFlags & 0x3L) != 0) {

					// A null threadMessage leaves a null string to be set on the text view.
					if (threadMessage != null) {
						// read threadMessage.getContent()
						threadMessageGetContentJavaLangObjectObject = threadMessage.getContent();
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.messageRobotText, threadMessageGetContentJavaLangObjectObject);
		}
	}
	/* flag mapping
        flag 0 (0x1L): threadMessage
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
