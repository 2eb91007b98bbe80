/*
 * Concrete binding for the question fragment whose only binding work is connecting the edit text's
 * scrolling to the enclosing NestedScrollView. There are no variables and no observed fields, so
 * the single dirty bit is set only by invalidateAll. The constructor calls invalidateAll, so the
 * scroll setup runs on the first executeBindings and again after any later invalidateAll.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R;

public class ProfileEditQuestionFragmentBindingImpl extends ProfileEditQuestionFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 2 to 7 are found by plain id; slots 0 and 1 are reached through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.questions, 4);
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.max_limit, 7);
    }

    public ProfileEditQuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the six ids above plus the scroll-view root at 0 and the edit text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProfileEditQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, which is why onFieldChange has no cases.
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
        // Clears the tags that mapBindings used to locate these two views.
        this.dataContainer.setTag(null);
        this.edittext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false and schedules no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll during this pass sets the bit again
            // rather than being lost.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes the NestedScrollView so the extension can tie the edit text's scrolling
                // to it.
                com.zenneto.extension.EditTextExtensionKt.enhancedScrollBehaviourOnScrollView(this.edittext, dataContainer);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
