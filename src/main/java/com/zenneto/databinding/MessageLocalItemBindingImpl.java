/*
 * Shows a local message's content in its single text view. setThreadMessage stores the message,
 * sets bit 0x1, notifies listeners and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then writes the content text when the message changed or a full refresh is
 * pending.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenneto.data.thread.messages.ThreadMessage;

public class MessageLocalItemBindingImpl extends MessageLocalItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings gets null tables and fills just the
        // two slots, the root and the text.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MessageLocalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MessageLocalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.messageLocalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, included in the 0x3 mask below.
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
    public void setThreadMessage(@Nullable ThreadMessage threadMessage) {
        this.mThreadMessage = threadMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setThreadMessage call during the pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadMessage threadMessage = mThreadMessage;
        String threadMessageContent = null;

        // 0x3 is threadMessage plus full refresh. The first pass has flags 0x2, and 0x2 & 0x3 =
        // 0x2, so the content is read, or null if no message has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                // read threadMessage != null ? threadMessage.content : null
                threadMessageContent = ((threadMessage != null) ? threadMessage.getContent() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageLocalText, threadMessageContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): threadMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
