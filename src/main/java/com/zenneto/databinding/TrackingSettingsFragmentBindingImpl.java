/*
 * Concrete binding for the tracking settings layout that locates its views by slot number. The
 * static block gives each view id a slot from 1 to 11. The public constructor has mapBindings walk
 * the view tree into a 12-slot array, with slot 0 for the root, and the array constructor casts
 * each slot into the superclass fields. With no variables or observed fields, mDirtyFlags only
 * records whether a binding pass is pending, and executeBindings clears it without touching any
 * view.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.ui.base.customView.CheckboxCustom;
import com.zenneto.ui.base.customView.TextViewCustom;

public class TrackingSettingsFragmentBindingImpl extends TrackingSettingsFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings. For example, tracker_necessary maps
        // to 6, so bindings[6] becomes trackerNecessary.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.container, 2);
        sViewsWithIds.put(R$id.title, 3);
        sViewsWithIds.put(R$id.tracking_explanation1, 4);
        sViewsWithIds.put(R$id.tracking_explanation2, 5);
        sViewsWithIds.put(R$id.tracker_necessary, 6);
        sViewsWithIds.put(R$id.tracking_necessary_explanation, 7);
        sViewsWithIds.put(R$id.tracker_analytic, 8);
        sViewsWithIds.put(R$id.tracking_analytic_explanation, 9);
        sViewsWithIds.put(R$id.tracker_conversion, 10);
        sViewsWithIds.put(R$id.tracking_conversion_explanation, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TrackingSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 mapped ids. sIncludes is null because the layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TrackingSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so any slot change in the static block
        // must be mirrored here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            , (CheckboxCustom) bindings[8]
            , (CheckboxCustom) bindings[10]
            , (CheckboxCustom) bindings[6]
            , (TextViewCustom) bindings[9]
            , (TextViewCustom) bindings[11]
            , (TextViewCustom) bindings[4]
            , (TextView) bindings[5]
            , (TextViewCustom) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and any nonzero value means a
                // pass is pending.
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
        switch (localFieldId) {
        }
        return false;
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
