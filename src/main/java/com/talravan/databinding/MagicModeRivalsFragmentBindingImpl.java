/*
 * Binds the rivals list to the profile screen view model by walking from the view model to its
 * profile data view model, then to that model's LiveData of MagicModeProfile, and handing the
 * profile's rivals list to a RecyclerView binding adapter. A 3-bit dirty mask records what
 * changed: 0x2 comes from the view model setter, 0x1 from a LiveData emission via onFieldChange,
 * and 0x4 from invalidateAll. executeBindings takes and clears this mask under the object lock and
 * redoes the whole walk whenever any bit is set.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class MagicModeRivalsFragmentBindingImpl extends MagicModeRivalsFragmentBinding  {

    /**
     * Only the loader (slot 2) and the error text (slot 3) are found by id; slot 0 is the root and
     * slot 1 is the RecyclerView, which carries the binding expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.error_text, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeRivalsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, one for each indexed view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public MagicModeRivalsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the profile LiveData; the casts follow the superclass
        // parameter order of error text, loader and RecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that was used to locate the RecyclerView during mapBindings.
        this.rivalsRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces a full first bind; 0x4 by itself passes the 0x7 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 10, which is the id the setter also reports through
        // notifyPropertyChanged.
        if (10 == variableId) {
            setMagicModeProfileScreenViewModel((com.talravan.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagicModeProfileScreenViewModel(@Nullable com.talravan.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            // ORed so that a pending LiveData flag (0x1) is kept alongside this one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the profile LiveData registered in executeBindings.
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
        // Only field id 0, the LiveData value change, marks the binding dirty; returning true
        // leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.util.List<com.talravan.data.user.User> magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataRivals = null;
        com.talravan.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;
        com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataData = null;

        // The snapshot and the clear happen under one lock, so changes made during binding are not
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;

        // Any flag re-walks the whole chain; a null link leaves the rivals list null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                }
            // Re-targets the observer to the current LiveData, or releases it when the chain
            // yields null.
            updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelData);


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue()
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataData = (com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile) magicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
                }


                // The rivals list is taken from the profile only when the LiveData holds a value.
                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().getRivals()
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataRivals = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataData.getRivals();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list passed here is null whenever the view model, data model, LiveData or value
            // is missing.
            com.talravan.ui.reward.magicmode.more.MagicModeRivalsAdapterKt.bindData(this.rivalsRecyclerview, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataRivals);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 1 (0x2L): magicModeProfileScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
