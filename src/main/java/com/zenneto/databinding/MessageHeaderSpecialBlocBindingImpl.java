/*
 * Fills a special message header from its ThreadMessage: the date text and its alignment both come
 * from the message, with the alignment computed from a fixed false argument. setThreadMessage
 * marks bit 0x2, notifies listeners and requests a rebind. executeBindings takes and clears the
 * bits under the lock and rewrites the date view when the message or a full refresh is pending.
 * The preface visibility value is stored but drives no view update here.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public class MessageHeaderSpecialBlocBindingImpl extends MessageHeaderSpecialBlocBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The preface title and separator are found by id into slots 2 and 3; executeBindings
        // writes neither.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_preface_title, 2);
        sViewsWithIds.put(R.id.message_header_separator, 3);
    }

    public MessageHeaderSpecialBlocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MessageHeaderSpecialBlocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the date text, slot 3 the separator and slot 2 the title, passed in the order
        // the base constructor declares.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.messageHeader.setTag(null);
        this.messageHeaderDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. The 0x6 mask below includes it, so the first pass
            // writes the date view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrefaceVisibility(@Nullable Boolean prefaceVisibility) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // does not read it, so calling this alone changes no view.
        this.mPrefaceVisibility = prefaceVisibility;
    }

    @Override
    public void setThreadMessage(@Nullable ThreadMessage threadMessage) {
        this.mThreadMessage = threadMessage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 26 is accepted. The preface visibility cannot be set through this method, and
        // any other id returns false.
        if (26 == variableId) {
            setThreadMessage((ThreadMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadMessage threadMessage = mThreadMessage;
        String threadMessageGetDateString = null;
        int threadMessageGetTextAlignment = 0;

        // 0x6 is threadMessage plus full refresh. For example, setting a null message after
        // binding gives flags 0x2: the branch runs but reads nothing, so the date is set to null
        // and alignment 0 is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            if (threadMessage != null) {
                // read threadMessage.dateString
                threadMessageGetDateString = threadMessage.getDateString();
                // read threadMessage.getTextAlignment(false)
                threadMessageGetTextAlignment = threadMessage.getTextAlignment(false);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageHeaderDate, threadMessageGetDateString);
            // setTextAlignment needs API 17
            if (getBuildSdkInt() >= 17) {

                this.messageHeaderDate.setTextAlignment(threadMessageGetTextAlignment);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): prefaceVisibility
        flag 1 (0x2L): threadMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
