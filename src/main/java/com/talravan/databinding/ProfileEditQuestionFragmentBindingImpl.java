/*
 * Concrete binding for the question-edit layout: it maps the inflated views into a bindings array,
 * clears their tags and, on a rebind, attaches the edit text's scroll behaviour to its scroll
 * container. Its only state is the mDirtyFlags bitmask, read and written while synchronized on
 * this. invalidateAll sets bit 0x1 and requests a rebind; executeBindings copies and clears the
 * mask and then acts on that bit. No layout variables or observed fields are handled.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;

public class ProfileEditQuestionFragmentBindingImpl extends ProfileEditQuestionFragmentBinding  {

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 (scroll container and edit text)
     * are not listed because they are the tagged views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.questions, 4);
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.max_limit, 7);
    }

    public ProfileEditQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each index 0 through 7 cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ProfileEditQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The scroll container and edit text carry binding tags used while mapping; once the views
        // are captured, the tags are reset to null.
        this.dataContainer.setTag(null);
        this.edittext.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 so the first executeBindings applies the scroll behaviour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR, since 0x1 is the only bit this binding uses; it
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a fresh instance starts
            // with.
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
            // Copying and clearing under the lock means a flag set while bindings run triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll or the initial value, so the scroll behaviour is
        // applied once per invalidation, e.g. once after construction.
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
