/*
 * Fills a message header from three variables. The visibility flag drives the header container,
 * the ThreadMessage supplies the date and tome-chapter texts, and the message together with
 * isFromMe sets the date alignment. Each setter records its bit in mDirtyFlags, notifies property
 * listeners and requests a rebind, and setVariable routes by id to those setters. executeBindings
 * takes and clears the bits under the lock, recomputes only the values whose inputs changed and
 * then applies them to the views.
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
import com.zenneto.helper.BindingHelperKt;

public class MessageHeaderBlocBindingImpl extends MessageHeaderBlocBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the separator view is found by id, into slot 3; the other three slots carry binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_header_separator, 3);
    }

    public MessageHeaderBlocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MessageHeaderBlocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[1]
        );
        this.messageHeader.setTag(null);
        this.messageHeaderDate.setTag(null);
        this.messageHeaderTomeChapter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and is contained in every mask in executeBindings, so
            // one pass rewrites all views.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 35, 26 and 12 match the ids each setter passes to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, and a value of the wrong type makes the cast
        // throw.
        boolean variableSet = true;
        if (35 == variableId) {
            setVisibility((Boolean) variable);
        } else if (26 == variableId) {
            setThreadMessage((ThreadMessage) variable);
        } else if (12 == variableId) {
            setIsFromMe((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(@Nullable Boolean visibility) {
        this.mVisibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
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
    public void setIsFromMe(@Nullable Boolean isFromMe) {
        this.mIsFromMe = isFromMe;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        Boolean visibility = mVisibility;
        ThreadMessage threadMessage = mThreadMessage;
        Boolean isFromMe = mIsFromMe;
        int threadMessageGetTextAlignment = 0;
        String threadMessageGetDateString = null;
        String threadMessageGetTomeChapter = null;
        boolean visibilityBoolean = false;

        // 0x9 is visibility (0x1) plus full refresh. A null Boolean unboxes to false, which is
        // then passed to the visibility helper.
        if ((dirtyFlags & 0x9L) != 0) {
            // read visibility.booleanValue()
            visibilityBoolean = safeUnbox(visibility);
        }
        // 0xe covers threadMessage, isFromMe and full refresh, which are the inputs of the
        // alignment. The texts are read only when 0xa, threadMessage or full refresh, is set. For
        // example, setIsFromMe alone gives 0x4: 0x4 & 0xe is nonzero, so the alignment is
        // recomputed, but 0x4 & 0xa is 0, so the date and chapter texts are neither read nor
        // rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0 && threadMessage != null) {
                // read threadMessage.dateString
                threadMessageGetDateString = threadMessage.getDateString();
                // read threadMessage.tomeChapterString
                threadMessageGetTomeChapter = threadMessage.getTomeChapterString();
            }
            // read isFromMe.booleanValue()
            boolean isFromMeBoolean = safeUnbox(isFromMe);
            // With no message the alignment stays 0, and that value is still applied below.
            if (threadMessage != null) {
                // read threadMessage.getTextAlignment(isFromMe)
                threadMessageGetTextAlignment = threadMessage.getTextAlignment(isFromMeBoolean);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingHelperKt.setVisibility(this.messageHeader, visibilityBoolean);
        }
        // A null message leaves both strings null, and both texts are set to null when this branch
        // runs.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.messageHeaderDate, threadMessageGetDateString);
            TextViewBindingAdapter.setText(this.messageHeaderTomeChapter, threadMessageGetTomeChapter);
        }
        // The alignment is applied only to the date text; the chapter text keeps its own.
        if ((dirtyFlags & 0xeL) != 0) {
            // setTextAlignment needs API 17
            if (getBuildSdkInt() >= 17) {

                this.messageHeaderDate.setTextAlignment(threadMessageGetTextAlignment);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): threadMessage
        flag 2 (0x4L): isFromMe
        flag 3 (0x8L): null
    flag mapping end*/
}
