/*
 * Concrete binding for the text-edit layout: it maps six views into a bindings array, clears the
 * tags on the scroll container and edit text, and on a rebind connects the edit text's scroll
 * behaviour to the container. Its only state is mDirtyFlags, guarded by synchronizing on this.
 * invalidateAll sets bit 0x1 and requests a rebind; executeBindings copies and clears the mask and
 * then applies the behaviour if that bit was set.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;

public class ProfileEditTextFragmentBindingImpl extends ProfileEditTextFragmentBinding  {

    /**
     * Only slots 2 to 5 are found by id; slot 0 is the root scroll container and slot 1 the edit
     * text, both of which are tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.max_limit, 4);
        sViewsWithIds.put(R.id.error_text, 5);
    }

    public ProfileEditTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, covering indices 0 through 5 as cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ProfileEditTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the binding tags used during mapping to null once the views are held in fields.
        this.dataContainer.setTag(null);
        this.edittext.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first executeBindings connects the scroll behaviour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x1 is the only bit in use here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so the scroll behaviour is set up once per invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                com.talravan.extension.EditTextExtensionKt.enhancedScrollBehaviourOnScrollView(this.edittext, this.dataContainer);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
