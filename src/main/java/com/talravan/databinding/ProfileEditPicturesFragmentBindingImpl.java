/*
 * Connects a layout of a picture RecyclerView, an included picture-edit block and a toolbar to a
 * PictureScreenViewModel, and passes the user's picture edit list to the adapter. Setters and
 * change callbacks only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step and redoes the work they
 * call for. The account LiveData reached through the view model is observed as local field 1 and
 * the included binding as field 0, so a change in either comes back through onFieldChange. The
 * lifecycle owner and full invalidation are passed on to the included binding so both stay in
 * step.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileEditPicturesFragmentBindingImpl extends ProfileEditPicturesFragmentBinding  {

    /**
     * Describes the include: the root view at index 0 holds pictures_edit_bloc under the tag
     * pictures_edit_bloc, stored in binding slot 3. The 5 is the total slot count and matches the
     * 5 passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots: the toolbar animation view lands in slot 2 and the toolbar
     * in slot 4. Slot 1, the picture list, is not in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"pictures_edit_bloc"},
            new int[] {3},
            new int[] {com.talravan.R.layout.pictures_edit_bloc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravan.R.id.toolbar_animation, 2);
        sViewsWithIds.put(com.talravan.R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves the inflated view tree into a 5-slot array using the include and id tables, then
     * hands that array to the other constructor.
     */
    public ProfileEditPicturesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order fixes what each cast expects: 0 is the root ConstraintLayout, 1 the
     * RecyclerView, 2 the toolbar animation view, 3 the included binding and 4 the Toolbar. The 2
     * passed to super is the count of observed local fields, ids 0 and 1 in onFieldChange.
     */
    public ProfileEditPicturesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar animation slot is bound only when it is present, so the superclass may
        // receive null for it.
        super(bindingComponent, root, 2
            , (com.talravan.databinding.PicturesEditBlocBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (bindings[2] != null) ? com.talravan.databinding.ToolbarAnimationBlocBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to find these views during mapping, so they are cleared now
        // that the fields hold the views.
        this.mboundView0.setTag(null);
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.picturesEditBloc);
        this.picturesList.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings calls the adapter binding
        // once, with null arguments if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-invalidate bit, and it replaces the
                // all-ones start value and any partial bits because a full pass covers them.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        picturesEditBloc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's bits is set or if the included binding
        // reports its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (picturesEditBloc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPictureScreenViewModel(@Nullable com.talravan.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        this.mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. Id 19 is the property id announced to
            // listeners of this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so LiveData inside it is observed with
        // the same lifecycle.
        picturesEditBloc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and 1 is the account LiveData registered in
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePicturesEditBloc((com.talravan.databinding.PicturesEditBlocBinding) object, fieldId);
            case 1 :
                return onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicturesEditBloc(com.talravan.databinding.PicturesEditBlocBinding PicturesEditBloc, int fieldId) {
        // Only field id 0, meaning the whole included binding changed, sets bit 0x1. Other field
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> PictureScreenViewModelPictureDataViewModelAccountDataViewModelData, int fieldId) {
        // Bit 0x2 is set when the observed LiveData emits, so the next executeBindings reads the
        // new Account and rebinds the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        com.talravan.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        com.talravan.data.base.BaseDataViewModel pictureScreenViewModelPictureDataViewModelAccountDataViewModel = null;
        androidx.lifecycle.LiveData<com.talravan.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = null;
        com.talravan.data.account.Account pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValue = null;
        com.talravan.data.user.User pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUser = null;
        java.util.ArrayList<com.talravan.data.user.picture.UserPicture> pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUserPictureEditList = null;

        // 0xe is 0x8 | 0x4 | 0x2: full invalidate, new view model or new account value. Bit 0x1
        // alone (0x1 & 0xe = 0) skips the list and only runs the included binding below. Each link
        // of the chain is read only if the one before it is non-null, so any null leaves the list
        // null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (pictureScreenViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel
                    pictureScreenViewModelPictureDataViewModel = pictureScreenViewModel.getPictureDataViewModel();
                }


                if (pictureScreenViewModelPictureDataViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel
                    pictureScreenViewModelPictureDataViewModelAccountDataViewModel = pictureScreenViewModelPictureDataViewModel.getAccountDataViewModel();
                }


                if (pictureScreenViewModelPictureDataViewModelAccountDataViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data
                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = pictureScreenViewModelPictureDataViewModelAccountDataViewModel.getData();
                }
                // Moves the observer for local field 1 to the current LiveData and drops any
                // earlier one. When the chain breaks before this point, null is passed and nothing
                // stays observed.
                updateLiveDataRegistration(1, pictureScreenViewModelPictureDataViewModelAccountDataViewModelData);


                // getValue reads the current value at this moment. A LiveData with no value yet
                // gives null here, and so a null list.
                if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelData != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue()
                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValue = pictureScreenViewModelPictureDataViewModelAccountDataViewModelData.getValue();
                }


                if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValue != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue().user
                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUser = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValue.getUser();
                }


                if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUser != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue().user.pictureEditList
                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUserPictureEditList = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUser.getPictureEditList();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes both the view model and the possibly null list to the adapter binding method.
            com.talravan.ui.picture.PictureAdapterKt.bindPictureAdapter(this.picturesList, pictureScreenViewModel, pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataValueUserPictureEditList);
        }
        // Runs the included binding on every pass, whichever bits were set.
        executeBindingsOn(picturesEditBloc);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
