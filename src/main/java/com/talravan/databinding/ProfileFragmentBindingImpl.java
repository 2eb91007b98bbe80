/*
 * Binds the profile screen by putting the pseudo from the view model's account data into the
 * toolbar text view, and keeps it current by observing that LiveData. mDirtyFlags, guarded by
 * this, uses three bits: 0x1 when the observed LiveData changes, 0x2 when a new view model is set,
 * and 0x4 for a full invalidate. The setters and onFieldChange only mark bits and request a
 * rebind. executeBindings then reads the chain down to the pseudo, re-registers the observer and
 * sets the text.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Only slots 2 to 4 are found by id; slot 0 is the ConstraintLayout root and slot 1 the pseudo
     * text view, both tagged in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.profile_sections_compose, 3);
        sViewsWithIds.put(R.id.inappupdate_snackbar, 4);
    }
    /**
     * Held so its tag can be cleared; no binding writes to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each index 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base a single observable slot, slot 0, which holds the account LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileToolbarPseudo.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which still falls inside the 0x7 mask, so the first executeBindings reads
        // the whole chain even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setMyProfileScreenViewModel(com.talravan.ui.profile.MyProfileScreenViewModel MyProfileScreenViewModel) {
        this.mMyProfileScreenViewModel = MyProfileScreenViewModel;
        synchronized(this) {
            // OR keeps other pending bits; for example, a LiveData change already marked 0x1
            // becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        // 12 is the same id that setVariable matches for this variable, so property listeners are
        // told this variable changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, reporting that this layout has no such variable. A value of
        // the wrong type throws ClassCastException.
        if (12 == variableId) {
            setMyProfileScreenViewModel((com.talravan.ui.profile.MyProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeMyProfileScreenViewModelAccountDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyProfileScreenViewModelAccountDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> MyProfileScreenViewModelAccountDataViewModelData, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true, which makes the base schedule a rebind; any
        // other id is ignored and returns false.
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
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myProfileScreenViewModelAccountDataViewModelDataUserSummaryPseudo = null;
        com.talravan.ui.profile.MyProfileScreenViewModel myProfileScreenViewModel = mMyProfileScreenViewModel;
        com.talravan.data.account.Account myProfileScreenViewModelAccountDataViewModelDataGetValue = null;
        com.talravan.data.user.user.UserSummary myProfileScreenViewModelAccountDataViewModelDataUserSummary = null;
        com.talravan.data.base.BaseDataViewModel myProfileScreenViewModelAccountDataViewModel = null;
        androidx.lifecycle.LiveData myProfileScreenViewModelAccountDataViewModelData = null;
        com.talravan.data.user.User myProfileScreenViewModelAccountDataViewModelDataUser = null;

        // 0x7 covers all three bits, so any change re-reads the full chain. Each step below is
        // skipped when the step before yielded null, which leaves the pseudo null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (myProfileScreenViewModel != null) {
                // read myProfileScreenViewModel.accountDataViewModel
                myProfileScreenViewModelAccountDataViewModel = myProfileScreenViewModel.getAccountDataViewModel();
            }


            if (myProfileScreenViewModelAccountDataViewModel != null) {
                // read myProfileScreenViewModel.accountDataViewModel.data
                myProfileScreenViewModelAccountDataViewModelData = myProfileScreenViewModelAccountDataViewModel.getData();
            }
            // Called on every pass so the observer follows the current LiveData, or is dropped
            // when the chain yields none. A replaced LiveData therefore stops triggering rebinds.
            updateLiveDataRegistration(0, myProfileScreenViewModelAccountDataViewModelData);


            if (myProfileScreenViewModelAccountDataViewModelData != null) {
                // read myProfileScreenViewModel.accountDataViewModel.data.getValue()
                myProfileScreenViewModelAccountDataViewModelDataGetValue = (com.talravan.data.account.Account) myProfileScreenViewModelAccountDataViewModelData.getValue();
            }


            if (myProfileScreenViewModelAccountDataViewModelDataGetValue != null) {
                // read myProfileScreenViewModel.accountDataViewModel.data.getValue().user
                myProfileScreenViewModelAccountDataViewModelDataUser = myProfileScreenViewModelAccountDataViewModelDataGetValue.getUser();
            }


            if (myProfileScreenViewModelAccountDataViewModelDataUser != null) {
                // read myProfileScreenViewModel.accountDataViewModel.data.getValue().user.summary
                myProfileScreenViewModelAccountDataViewModelDataUserSummary = myProfileScreenViewModelAccountDataViewModelDataUser.getSummary();
            }


            if (myProfileScreenViewModelAccountDataViewModelDataUserSummary != null) {
                // read myProfileScreenViewModel.accountDataViewModel.data.getValue().user.summary.pseudo
                myProfileScreenViewModelAccountDataViewModelDataUserSummaryPseudo = myProfileScreenViewModelAccountDataViewModelDataUserSummary.getPseudo();
            }
        }
        // Example: a new account value makes onFieldChange set 0x1. Since 0x1 & 0x7 = 0x1 is
        // non-zero, the text is reset from the new value's user summary pseudo.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileToolbarPseudo, myProfileScreenViewModelAccountDataViewModelDataUserSummaryPseudo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myProfileScreenViewModel.accountDataViewModel.data
        flag 1 (0x2L): myProfileScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
