/*
 * Completes ShopFragmentBinding for a layout with no binding variables and no observed fields. A
 * static table maps each view id to a slot in the array that mapBindings fills, with slot 0
 * holding the root layout. The second constructor hands those slots to the superclass by index.
 * Dirty flags are guarded by synchronizing on the instance. invalidateAll sets a bit and schedules
 * a rebind, and executeBindings only clears the flags because there is nothing to copy into the
 * views.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class ShopFragmentBindingImpl extends ShopFragmentBinding {

    /**
     * Slot numbers must match the casts in the constructor below. For example, R.id.list goes to
     * slot 6, and bindings[6] is cast to RecyclerView for the list field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.guideline_vertical_start, 2);
        sViewsWithIds.put(R.id.guideline_vertical_end, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.shop_reason, 7);
        sViewsWithIds.put(R.id.shop_restore, 8);
        sViewsWithIds.put(R.id.voucher_link, 9);
        sViewsWithIds.put(R.id.legal_text, 10);
        sViewsWithIds.put(R.id.shop_buy, 11);
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.error_container, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public ShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on root so the
        // runtime can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so a scheduled executeBindings sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so the all-ones starting value becomes just
                // bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable ids, and every id is reported as accepted without
        // anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole binding step, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first invalidateAll marks the layout dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
