/*
 * Binds the tracking-settings layout's views to the fields of TrackingSettingsFragmentBinding for
 * a layout that binds no variables. The static id table tells mapBindings which ids fill which
 * slots of a 12-element array. The array constructor casts each slot to the matching superclass
 * parameter, tags the root and schedules a rebind. executeBindings only clears the dirty flags, so
 * one pass empties the pending state.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class TrackingSettingsFragmentBindingImpl extends TrackingSettingsFragmentBinding {

    /**
     * Slot numbers for each view id; slot 0 is reserved for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tracking_explanation1, 4);
        sViewsWithIds.put(R.id.tracking_explanation2, 5);
        sViewsWithIds.put(R.id.tracker_necessary, 6);
        sViewsWithIds.put(R.id.tracking_necessary_explanation, 7);
        sViewsWithIds.put(R.id.tracker_analytic, 8);
        sViewsWithIds.put(R.id.tracking_analytic_explanation, 9);
        sViewsWithIds.put(R.id.tracker_conversion, 10);
        sViewsWithIds.put(R.id.tracking_conversion_explanation, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrackingSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public TrackingSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, so indexes jump around: the container is
        // slot 2 and the toolbar slot 1. The leading 0 means no observable fields are watched.
        // Editing the id table requires editing these indexes to match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.talravan.ui.base.customView.CheckboxCustom) bindings[8]
            , (com.talravan.ui.base.customView.CheckboxCustom) bindings[10]
            , (com.talravan.ui.base.customView.CheckboxCustom) bindings[6]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[9]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[11]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind flag, set under the same lock executeBindings uses
                // to clear it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
