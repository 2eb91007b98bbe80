/*
 * Concrete binding for the address layout. During construction mapBindings walks the inflated tree
 * and fills an 18-slot array: slot 0 is the root and slots 1 to 17 are the views whose ids are
 * listed in sViewsWithIds. The second constructor casts each slot to the type the base constructor
 * expects. Pending work is tracked in the mDirtyFlags bitmask under the instance lock.
 * executeBindings only clears those flags, so the stored view model drives no view updates.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.ui.account.geo.GeoAddressScreenViewModel;

public class ProfileEditAddressFragmentBindingImpl extends ProfileEditAddressFragmentBinding {

	/**
	 * Null because the layout has no included sub-layouts to map.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the binding array; its 17 entries plus slot 0 for the root
	 * account for the size 18 passed to mapBindings.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R$id.data_container, 1);
		sViewsWithIds.put(R$id.container, 2);
		sViewsWithIds.put(R$id.subtitle, 3);
		sViewsWithIds.put(R$id.country_dropdown_container, 4);
		sViewsWithIds.put(R$id.country_dropdown, 5);
		sViewsWithIds.put(R$id.country_arrow, 6);
		sViewsWithIds.put(R$id.zipcode, 7);
		sViewsWithIds.put(R$id.region_dropdown_container, 8);
		sViewsWithIds.put(R$id.region_dropdown, 9);
		sViewsWithIds.put(R$id.region_arrow, 10);
		sViewsWithIds.put(R$id.region_city_text, 11);
		sViewsWithIds.put(R$id.region_city_dropdown_container, 12);
		sViewsWithIds.put(R$id.region_city_dropdown, 13);
		sViewsWithIds.put(R$id.region_city_arrow, 14);
		sViewsWithIds.put(R$id.city_dropdown_container, 15);
		sViewsWithIds.put(R$id.city_dropdown, 16);
		sViewsWithIds.put(R$id.city_arrow, 17);
	}

	/**
	 * Any nonzero value means a rebind is pending; the constructor replaces this initial -1
	 * through invalidateAll.
	 */
	public long mDirtyFlags = -1;
	public ProfileEditAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size must be at least the highest slot index plus one, here 17 + 1, or the
		// view mapped to slot 17 would have no place.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	/**
	 * Slot indexes come from sViewsWithIds: city_arrow is put at 17, so bindings[17] is passed as
	 * the first view, cityArrow.
	 */
	public ProfileEditAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[17]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (android.widget.ImageView) bindings[6]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (android.widget.ScrollView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[14]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
			, (com.zenneto.ui.base.customView.TextInputEditTextCustom) bindings[11]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
			, (android.widget.TextView) bindings[3]
			, (com.zenneto.ui.base.customView.TextInputEditTextCustom) bindings[7]
			);
		// Clears the root's tag; setRootTag then tags the root so the view can later be resolved
		// back to this binding.
		this.layout_2.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules a rebind so the first executeBindings call
		// happens.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
	public void setGeoAddressScreenViewModel(@Nullable GeoAddressScreenViewModel GeoAddressScreenViewModel) {
		// No dirty bit is set and no rebind is requested, so assigning a model schedules no
		// update.
		this.mGeoAddressScreenViewModel = GeoAddressScreenViewModel;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// variableId is ignored, so any GeoAddressScreenViewModel is accepted under any id; null
		// and other types fail instanceof and return false.
		if (variable instanceof GeoAddressScreenViewModel) {
			setGeoAddressScreenViewModel((GeoAddressScreenViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observable fields (local field count 0), so no change is ever handled.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flags ends the pending state; no view values are computed here.
			mDirtyFlags = 0;
		}
	}
}
