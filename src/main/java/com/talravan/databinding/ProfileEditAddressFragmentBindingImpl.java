/*
 * Fills ProfileEditAddressFragmentBinding. mapBindings walks the view tree into an eighteen-slot
 * array using the ID table, and the second constructor casts each slot into its field in the
 * alphabetical order the parent expects. No variable or observable field is bound, so the
 * dirty-flag cycle only sets bit 1 in invalidateAll and clears it in executeBindings. The view
 * model is kept by its setter, but no binding here reads it.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class ProfileEditAddressFragmentBindingImpl extends ProfileEditAddressFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 follow the views' order in this table. Slot 0 is the root, which becomes
        // the layout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_container, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.country_dropdown_container, 4);
        sViewsWithIds.put(R.id.country_dropdown, 5);
        sViewsWithIds.put(R.id.country_arrow, 6);
        sViewsWithIds.put(R.id.zipcode, 7);
        sViewsWithIds.put(R.id.region_dropdown_container, 8);
        sViewsWithIds.put(R.id.region_dropdown, 9);
        sViewsWithIds.put(R.id.region_arrow, 10);
        sViewsWithIds.put(R.id.region_city_text, 11);
        sViewsWithIds.put(R.id.region_city_dropdown_container, 12);
        sViewsWithIds.put(R.id.region_city_dropdown, 13);
        sViewsWithIds.put(R.id.region_city_arrow, 14);
        sViewsWithIds.put(R.id.city_dropdown_container, 15);
        sViewsWithIds.put(R.id.city_dropdown, 16);
        sViewsWithIds.put(R.id.city_arrow, 17);
    }

    public ProfileEditAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public ProfileEditAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given in sViewsWithIds. For example, city_arrow is slot
        // 17, and cityArrow comes first alphabetically, so bindings[17] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.talravan.ui.base.customView.TextInputEditTextCustom) bindings[11]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.talravan.ui.base.customView.TextInputEditTextCustom) bindings[7]
            );
        // layout is the root in bindings[0], so this clears the root's tag before setRootTag
        // registers this binding on it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single full-rebind bit in the mapping; bit 0 is not used.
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
    public void setGeoAddressScreenViewModel(@Nullable com.talravan.ui.account.geo.GeoAddressScreenViewModel GeoAddressScreenViewModel) {
        // Sets no dirty bit and requests no rebind, so assigning a new model does not by itself
        // schedule executeBindings.
        this.mGeoAddressScreenViewModel = GeoAddressScreenViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The view model's id is not among the generated ids; it is set through its own setter.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
