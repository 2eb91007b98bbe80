/*
 * Binds a message row made of a root linear layout, a GIF image view, an hour text view and two
 * included layouts, a special header and a separator, each with its own child binding. The
 * constructor maps the inflated views into a five-slot array, hands them to the base class,
 * attaches the two child bindings and calls invalidateAll. setThreadMessage and child changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, writes the hour text if needed and runs pending bindings on both children. The hour
 * text comes from the ThreadMessage set on this binding.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;

public class MessageGifSpecialItemBindingImpl extends MessageGifSpecialItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots in all. The root in slot 0 holds the two includes, which go into slots 2
        // and 3 and are inflated from the named layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"message_header_special_bloc", "message_separator_bloc"},
            new int[] {2, 3},
            new int[] {R.layout.message_header_special_bloc,
                R.layout.message_separator_bloc});
        sViewsWithIds = new SparseIntArray();
        // The GIF image view has an id but no binding expression, so it is looked up by id into
        // slot 4.
        sViewsWithIds.put(R.id.message_gif, 4);
    }

    public MessageGifSpecialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MessageGifSpecialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local fields, the two child bindings. Their ids 0 and 1 match the
        // cases that onFieldChange handles.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (MessageHeaderSpecialBlocBinding) bindings[2]
            , (TextView) bindings[1]
            , (MessageSeparatorBlocBinding) bindings[3]
            );
        this.layout.setTag(null);
        // Attaches each included layout's binding as a child of this one, so the two are rebound
        // together.
        setContainedBinding(this.messageHeader);
        this.messageHour.setTag(null);
        setContainedBinding(this.messageSeparator);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 is the full-refresh bit, and the 0xc mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated outside the lock, then a single rebind is requested for the
        // whole tree.
        messageHeader.invalidateAll();
        messageSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either child still has work, checked in that
        // order and stopping at the first true.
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
    public void setThreadMessage(@Nullable ThreadMessage threadMessage) {
        // The message is stored only on this binding; this method does not pass it to the header
        // or separator children. Bit 0x4 selects the hour text update.
        this.mThreadMessage = threadMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header child and 1 the separator; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHeader((MessageHeaderSpecialBlocBinding) object, fieldId);
            case 1 :
                return onChangeMessageSeparator((MessageSeparatorBlocBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageHeader(MessageHeaderSpecialBlocBinding messageHeader, int fieldId) {
        // Only fieldId 0 of the child counts. Bit 0x1 is not part of the hour mask 0xc; it only
        // keeps hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSeparator(MessageSeparatorBlocBinding messageSeparator, int fieldId) {
        // Same rule for the separator, using bit 0x2.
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
        // Flags are copied and zeroed under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadMessage threadMessage = mThreadMessage;
        String threadMessageMessageHourString = null;

        // 0xc is threadMessage (0x4) plus full refresh (0x8). After setThreadMessage alone the
        // flags are 0x4, and 0x4 & 0xc = 0x4, so the hour is read. A null message gives null text.
        if ((dirtyFlags & 0xcL) != 0) {
                // read threadMessage.messageHourString
                threadMessageMessageHourString = ((threadMessage != null) ? threadMessage.getMessageHourString() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.messageHour, threadMessageMessageHourString);
        }
        // Children run their own pending bindings after this binding's views on every pass,
        // whatever flags were set here.
        executeBindingsOn(messageHeader);
        executeBindingsOn(messageSeparator);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageHeader
        flag 1 (0x2L): messageSeparator
        flag 2 (0x4L): threadMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
