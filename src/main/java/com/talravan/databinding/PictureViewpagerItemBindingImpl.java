/*
 * Fills PictureViewpagerItemBinding and loads mPicture into itemPicture through
 * CoilHelperKt.loadWithCoil. Bit 0 of mDirtyFlags stands for the picture and bit 1 for a full
 * rebind. invalidateAll sets bit 1 and requestRebind schedules a pass; executeBindings then takes
 * and clears the flags under the lock and loads the image when either bit was set.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class PictureViewpagerItemBindingImpl extends PictureViewpagerItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only item_picture_filter is looked up by ID. itemPicture takes slot 1 without an entry
        // here, because mapBindings places it by the binding tag it carries in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_picture_filter, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PictureViewpagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, itemPicture at 1 and item_picture_filter at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public PictureViewpagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tag that itemPicture carried from the layout; the root's tag is
        // cleared the same way below.
        this.itemPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit in the mapping, and it is enough to make the next
                // executeBindings load the picture.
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
            // The flags are copied and then zeroed under the lock. A change that arrives while the
            // image is loading therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picture = mPicture;
        // 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so
        // the first pass loads the picture. With flags of 0, nothing is loaded.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talravan.helper.picture.coil.CoilHelperKt.loadWithCoil(this.itemPicture, picture, true, null, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): null
    flag mapping end*/
}
