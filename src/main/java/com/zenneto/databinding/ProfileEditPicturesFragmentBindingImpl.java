/*
 * Concrete binding for the pictures fragment that feeds the user's editable picture list into the
 * RecyclerView. The static tables tell mapBindings which array slot each view takes, and the
 * constructor unpacks those slots into the base-class fields. Changes arrive through
 * setPictureScreenViewModel or through observed objects in onFieldChange; each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, walks the view model chain down to the picture edit list, calls bindPictureAdapter, and
 * finally runs the included layout's bindings.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R;

public class ProfileEditPicturesFragmentBindingImpl extends ProfileEditPicturesFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include entry is attached to the view at slot 0 and puts the
        // pictures_edit_bloc binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"pictures_edit_bloc"},
            new int[] {3},
            new int[] {R.layout.pictures_edit_bloc});
        sViewsWithIds = new SparseIntArray();
        // These views are located by plain id; slot 2 holds a raw View that the constructor wraps
        // with ToolbarAnimationBlocBinding.bind.
        sViewsWithIds.put(R.id.toolbar_animation, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileEditPicturesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-element array indexed as in the
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProfileEditPicturesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, matching onFieldChange: 0 for the included
        // binding and 1 for the account LiveData.
        super(bindingComponent, root, 2
            , (com.zenneto.databinding.PicturesEditBlocBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (bindings[2] != null) ? com.zenneto.databinding.ToolbarAnimationBlocBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes come back through local field 0.
        setContainedBinding(this.picturesEditBloc);
        this.picturesList.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces a full first pass: invalidateAll sets the 0x8 bit, which executeBindings treats
        // as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 is inside the 0xe mask, so the next pass
                // rebuilds the picture list.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh covers both bindings.
        picturesEditBloc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (picturesEditBloc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPictureScreenViewModel(@Nullable com.zenneto.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        this.mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed, which falls inside the 0xe mask checked in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout observes under the same lifecycle.
        picturesEditBloc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration numbers from the constructor and executeBindings;
        // any other id returns false and dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePicturesEditBloc((com.zenneto.databinding.PicturesEditBlocBinding) object, fieldId);
            case 1 :
                return onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData((androidx.lifecycle.LiveData<com.zenneto.data.account.Account>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicturesEditBloc(com.zenneto.databinding.PicturesEditBlocBinding PicturesEditBloc, int fieldId) {
        // Only fieldId 0 (the whole object changed) sets a flag; specific property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData(androidx.lifecycle.LiveData<com.zenneto.data.account.Account> PictureScreenViewModelPictureDataViewModelAccountDataViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside the 0xe mask, so a new Account value rebuilds the list on
                    // the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenneto.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        java.util.ArrayList<com.zenneto.data.user.picture.UserPicture> pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUserGetPictureEditList = null;
        androidx.lifecycle.LiveData<com.zenneto.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = null;
        com.zenneto.data.account.Account pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetValue = null;
        com.zenneto.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        com.zenneto.data.base.BaseDataViewModel pictureScreenViewModelPictureDataViewModelAccountDataViewModel = null;
        com.zenneto.data.user.User pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUser = null;

        // 0xe is 0x2 | 0x4 | 0x8: account data changed, view model replaced, or full invalidation.
        // A change from the included binding alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                // Every step of the chain is null-guarded; a null anywhere leaves all later values
                // null, and the adapter then receives a null list.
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
            // Re-registers local field 1 against whichever LiveData is current, possibly null, so
            // observation follows a replaced view model or data source.
            updateLiveDataRegistration(1, pictureScreenViewModelPictureDataViewModelAccountDataViewModelData);


            if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelData != null) {
                // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue()
                pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetValue = pictureScreenViewModelPictureDataViewModelAccountDataViewModelData.getValue();
            }


            if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetValue != null) {
                // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue().getUser()
                pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUser = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetValue.getUser();
            }


            if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUser != null) {
                // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getValue().getUser().getPictureEditList()
                pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUserGetPictureEditList = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUser.getPictureEditList();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the view model and the list; the list is null whenever any link from view
            // model to user is null or the LiveData has no value yet.
            com.zenneto.ui.picture.PictureAdapterKt.bindPictureAdapter(this.picturesList, pictureScreenViewModel, pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetUserGetPictureEditList);
        }
        // Runs the included layout's pending bindings after this layout's own.
        executeBindingsOn(picturesEditBloc);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picturesEditBloc
        flag 1 (0x2L): pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data
        flag 2 (0x4L): pictureScreenViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
