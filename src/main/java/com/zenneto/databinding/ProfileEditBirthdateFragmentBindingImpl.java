/*
 * Concrete birthdate binding. mapBindings fills a 10-slot array in which slot 0 is the root
 * ConstraintLayout and slots 1 to 9 are the ids in sViewsWithIds. The constructor casts the slots
 * into the base fields and keeps the root separately as mboundView0. Pending work is a single flag
 * bit guarded by the instance lock, and executeBindings only clears it because no view values are
 * computed here.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;

public class ProfileEditBirthdateFragmentBindingImpl extends ProfileEditBirthdateFragmentBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Nine id entries plus slot 0 for the root give the array size of 10 used by mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R$id.toolbar, 1);
		sViewsWithIds.put(R$id.title, 2);
		sViewsWithIds.put(R$id.date_bloc, 3);
		sViewsWithIds.put(R$id.birthdate_date_days, 4);
		sViewsWithIds.put(R$id.birthdate_date_days_arrow, 5);
		sViewsWithIds.put(R$id.birthdate_date_months, 6);
		sViewsWithIds.put(R$id.birthdate_date_months_arrow, 7);
		sViewsWithIds.put(R$id.birthdate_date_years, 8);
		sViewsWithIds.put(R$id.birthdate_date_years_arrow, 9);
	}
	/**
	 * Kept here because the base class has no field for the root layout.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public long mDirtyFlags = -1;
	public ProfileEditBirthdateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	/**
	 * Slots follow sViewsWithIds: birthdate_date_days is put at 4, so bindings[4] becomes
	 * birthdateDateDays.
	 */
	public ProfileEditBirthdateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[6]
			, (android.widget.ImageView) bindings[7]
			, (com.zenneto.ui.base.customView.SpinnerCustom) bindings[8]
			, (android.widget.ImageView) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag before setRootTag tags it with this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the only dirty bit so hasPendingBindings reports true until executeBindings
				// runs.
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
		// No observable fields exist, so changes are never handled.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Only resets the pending state; no views are touched.
			mDirtyFlags = 0;
		}
	}
}
