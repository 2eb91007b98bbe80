/*
 * Binds the RecyclerView of the rivals layout to the rivals list inside the profile screen view
 * model's LiveData. The constructor maps the view tree into four slots, passes the views to the
 * base class and calls invalidateAll. mDirtyFlags collects bit 0x2 when the view model is
 * replaced, bit 0x1 when the observed LiveData changes and bit 0x4 from invalidateAll.
 * executeBindings clears the flags, walks the chain from view model to rivals, re-registers the
 * LiveData at local field 0 and hands the list to bindData.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.R$id;

public class MagicModeRivalsFragmentBindingImpl extends MagicModeRivalsFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the loader and error text are found by ID, in slots 2 and 3. Slot 0 is the root and
        // slot 1 the tagged RecyclerView, which gives the 4 slots passed to mapBindings.
        sViewsWithIds.put(R$id.loader, 2);
        sViewsWithIds.put(R$id.error_text, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeRivalsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MagicModeRivalsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one tracked observable, the LiveData at local field 0. The slots are passed in
        // the order error text, loader, RecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to locate these views before the first pass runs.
        this.rivalsRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so the next pass re-reads the chain and passes
                // the list again even when no data changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is known here. Other ids return false, and a value of another type
        // fails the cast.
        if (13 == variableId) {
            setMagicModeProfileScreenViewModel((com.zenneto.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagicModeProfileScreenViewModel(@Nullable com.zenneto.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        // Sets the field before bit 0x2 so the scheduled pass reads the new view model. Null is
        // accepted and leads to bindData receiving null.
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The LiveData registered in executeBindings is the only observable, at local field 0;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((androidx.lifecycle.LiveData<com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(androidx.lifecycle.LiveData<com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind.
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
        // Flags are read and cleared under the lock, so updates made during this pass lead to
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zenneto.data.user.User> magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValueRivals = null;
        com.zenneto.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = null;
        com.zenneto.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null at any link leaves the rivals list null.
                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                }
            // Switches observation to the LiveData found now, or only drops the old one when none
            // was found.
            updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelData);


            if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue()
                magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = (com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile) magicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
            }


            if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue != null) {
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rivals
                magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValueRivals = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue.getRivals();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindData in MagicModeRivalsAdapterKt receives the list. It receives null when the
            // view model, its data view model, the LiveData, its value or the rivals are missing.
            com.zenneto.ui.reward.magicmode.more.MagicModeRivalsAdapterKt.bindData(this.rivalsRecyclerview, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValueRivals);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 1 (0x2L): magicModeProfileScreenViewModel
    flag mapping end*/
}
