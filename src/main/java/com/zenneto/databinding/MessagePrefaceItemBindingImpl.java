/*
 * Writes a ThreadMessage's preface string into the preface text view. setThreadMessage sets bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the flags and calls
 * getPrefaceString only when that bit or the invalidate bit 0x2 is set.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public class MessagePrefaceItemBindingImpl extends MessagePrefaceItemBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The title view has no binding expression, so mapBindings locates it by its id and stores
		// it at slot 2 rather than finding it by tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.message_preface_title, 2);
	}

	public long mDirtyFlags = -1L;

	public final ConstraintLayout mboundView0;

	public MessagePrefaceItemBindingImpl (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public MessagePrefaceItemBindingImpl (DataBindingComponent bindingComponent, View root, Object[] views) {
		// Slot 1 is the preface text and slot 2 the title. A count of 0 local fields means nothing
		// is watched, which is why onFieldChange returns false for every id.
		super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2]);
		mboundView0 = (ConstraintLayout) views[0];
		mboundView0.setTag(null);
		// Only the tagged views have their tags cleared; the title, found by id, is left as is.
		this.messagePrefaceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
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

		String threadMessageGetPrefaceStringJavaLangObjectObject = null;

		if ((dirtyFlags & 0x3L) != 0) {

					// With a null threadMessage the text is set from a null string.
					if (threadMessage != null) {
						// read threadMessage.getPrefaceString()
						threadMessageGetPrefaceStringJavaLangObjectObject = threadMessage.getPrefaceString();
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.messagePrefaceText, threadMessageGetPrefaceStringJavaLangObjectObject);
		}
	}
	/* flag mapping
        flag 0 (0x1L): threadMessage
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
