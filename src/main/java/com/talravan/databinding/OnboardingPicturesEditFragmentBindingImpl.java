/*
 * Binds the onboarding pictures edit screen: a RecyclerView of pictures plus an included
 * pictures_edit_bloc binding. When a PictureScreenViewModel is set, executeBindings walks from it
 * through pictureDataViewModel, accountDataViewModel and its LiveData to the account user's
 * pictureEditList. It then passes the view model and that list to bindPictureAdapter. The account
 * LiveData is observed as local field 1, so each new value sets flag 0x2 and triggers the same
 * rebind. Invalidation, pending checks, lifecycle owner and execution are forwarded to the
 * included binding.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public class OnboardingPicturesEditFragmentBindingImpl extends OnboardingPicturesEditFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The root (slot 0) includes pictures_edit_bloc, whose binding lands in slot
        // 2 and reaches the superclass as picturesEditBloc.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"pictures_edit_bloc"},
            new int[] {2},
            new int[] {R.layout.pictures_edit_bloc});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingPicturesEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OnboardingPicturesEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 watches the included binding and 1 the account LiveData, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talravan.databinding.PicturesEditBlocBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.picturesEditBloc);
        this.picturesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all flag. It lies inside the 0xe mask, so a full rebind
                // recomputes the picture list, and the included binding is invalidated as well.
                mDirtyFlags = 0x8L;
        }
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
        // A clean parent still reports pending work while the included binding has changes it has
        // not yet executed.
        if (picturesEditBloc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows this
        // screen's lifecycle.
        picturesEditBloc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index registered for the contained binding or the LiveData.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePicturesEditBloc((com.talravan.databinding.PicturesEditBlocBinding) object, fieldId);
            case 1 :
                return onChangeAccountLiveData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePicturesEditBloc(com.talravan.databinding.PicturesEditBlocBinding PicturesEditBloc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLiveData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> AccountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPictureScreenViewModel(com.talravan.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        // Flag 0x4 falls inside the 0xe mask, so the next executeBindings rereads the whole chain
        // down to the picture list.
        this.mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during execution
            // sets fresh flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        com.talravan.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        com.talravan.data.base.BaseDataViewModel pictureScreenViewModelAccountDataViewModel = null;
        androidx.lifecycle.LiveData pictureScreenViewModelAccountDataLiveData = null;
        com.talravan.data.account.Account pictureScreenViewModelAccountData = null;
        com.talravan.data.user.User pictureScreenViewModelAccountDataUser = null;
        java.util.ArrayList<com.talravan.data.user.picture.UserPicture> pictureScreenViewModelAccountDataUserPictureList = null;

        // 0xe is 0x2|0x4|0x8: account data, view model or invalidate-all. If only the included
        // binding changed, 0x1 & 0xe = 0, so the chain is skipped and only the included binding
        // executes.
        if ((dirtyFlags & 0xeL) != 0) {
                    // Each step stays null when the step before it is null. A missing view model,
                    // data view model or account therefore leaves the list null.
                    if (pictureScreenViewModel != null) {
                        // read pictureScreenViewModel.pictureDataViewModel
                        pictureScreenViewModelPictureDataViewModel = pictureScreenViewModel.getPictureDataViewModel();
                    }
                    if (pictureScreenViewModelPictureDataViewModel != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel
                        pictureScreenViewModelAccountDataViewModel = pictureScreenViewModelPictureDataViewModel.getAccountDataViewModel();
                    }
                    if (pictureScreenViewModelAccountDataViewModel != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data
                        pictureScreenViewModelAccountDataLiveData = pictureScreenViewModelAccountDataViewModel.getData();
                    }

                    // Moves local field 1 onto whichever LiveData is now reached and drops the
                    // previous one; passing null removes the observation. This runs before
                    // getValue so that later emissions set flag 0x2.
                    updateLiveDataRegistration(1, pictureScreenViewModelAccountDataLiveData);

                    if (pictureScreenViewModelAccountDataLiveData != null) {
                        pictureScreenViewModelAccountData = (com.talravan.data.account.Account) pictureScreenViewModelAccountDataLiveData.getValue();
                    }

                    if (pictureScreenViewModelAccountData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.user
                        pictureScreenViewModelAccountDataUser = pictureScreenViewModelAccountData.getUser();
                    }


                    if (pictureScreenViewModelAccountDataUser != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.user.pictureEditList
                        pictureScreenViewModelAccountDataUserPictureList = pictureScreenViewModelAccountDataUser.getPictureEditList();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Also called with a null list whenever the chain breaks, so the adapter binding must
            // accept null.
            com.talravan.ui.picture.PictureAdapterKt.bindPictureAdapter(this.picturesList, pictureScreenViewModel, pictureScreenViewModelAccountDataUserPictureList);
        }
        // Runs the included binding's pending work after this binding's own, whatever flags were
        // set.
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
