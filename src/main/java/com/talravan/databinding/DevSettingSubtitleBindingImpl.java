/*
 * Shows a subtitle string in one TextView. setSubtitle stores the string, raises flag 0x1 and
 * requests a rebind, and executeBindings later writes the stored string to the view when either
 * 0x1 or the invalidation flag 0x2 is set.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class DevSettingSubtitleBindingImpl extends DevSettingSubtitleBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = null;

    public DevSettingSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps exactly one view, which the other constructor reads from index 0 as the subtitle
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public DevSettingSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.devSettingKey.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes the subtitle, still null, to the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id of subtitle
        if (17 == variableId) {
            // Any other id returns false; a value for id 17 that is not a String throws
            // ClassCastException.
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a subtitle set during this pass raises a new
            // flag for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String mSubtitle = this.mSubtitle;

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devSettingKey, mSubtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): null
    flag mapping end*/
}
