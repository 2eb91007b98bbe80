/*
 * Fills CameraFragmentBinding from the inflated camera_fragment tree. A static table maps four
 * view IDs to slots 1 to 4, and the constructor casts each slot to its field and keeps slot 0 as
 * the root layout. The layout has no variables or observed fields, so the only state is a one-bit
 * dirty flag guarded by synchronized(this): invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from field order. The constructor reads camera_capture from slot 3,
        // camera_toggle from 4, camera_view from 1 and container from 2.
        sViewsWithIds.put(R$id.camera_view, 1);
        sViewsWithIds.put(R$id.container, 2);
        sViewsWithIds.put(R$id.camera_capture, 3);
        sViewsWithIds.put(R$id.camera_toggle, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public CameraFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four IDs above plus slot 0, which is read back as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationViewCustom) bindings[3]
            , (ImageView) bindings[4]
            , (PreviewView) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then makes the root carry this binding.
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
