/*
 * Concrete binding for the birthdate layout: it finds its views by slot number and runs an empty
 * rebind cycle. A static table maps each view ID to a slot. mapBindings fills an array of ten
 * slots from the inflated tree. The second constructor passes slots 1 to 9 up to the parent class
 * and keeps slot 0, the root layout, for itself. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class ProfileEditBirthdateFragmentBindingImpl extends ProfileEditBirthdateFragmentBinding  {

    /**
     * Slot numbers must match the casts in the second constructor. For example, R.id.toolbar maps
     * to 1, so bindings[1] is cast to Toolbar. Changing one without the other hands the parent the
     * wrong view or throws ClassCastException.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.date_bloc, 3);
        sViewsWithIds.put(R.id.birthdate_date_days, 4);
        sViewsWithIds.put(R.id.birthdate_date_days_arrow, 5);
        sViewsWithIds.put(R.id.birthdate_date_months, 6);
        sViewsWithIds.put(R.id.birthdate_date_months_arrow, 7);
        sViewsWithIds.put(R.id.birthdate_date_years, 8);
        sViewsWithIds.put(R.id.birthdate_date_years_arrow, 9);
    }
    /**
     * Starts at -1, with every bit set, so a new binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileEditBirthdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at slot 0 plus the nine IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ProfileEditBirthdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields. Nothing registers for change callbacks, which
        // agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag. setRootTag then tags the root with this binding, and
        // invalidateAll schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it marks the whole layout as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
