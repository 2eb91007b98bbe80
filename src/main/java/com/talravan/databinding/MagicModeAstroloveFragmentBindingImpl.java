/*
 * Binds a profile screen's layout to a MagicModeProfileScreenViewModel, filling a title and a
 * description text and animating a percentage. The data sits two LiveData levels deep: a profile
 * LiveData whose value holds a user object with its own LiveData. Four dirty bits record what
 * changed: 0x1 is the user LiveData, 0x2 the profile LiveData, 0x4 the view model variable and 0x8
 * a full invalidate. Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings then takes the bits under the object lock, re-registers both observers, walks
 * the chain with a null check at each step and writes the views.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.talravan.R;
import com.talravan.data.base.BaseDataViewModel;
import com.talravan.data.user.MagicModeProfileDataViewModel;
import com.talravan.data.user.User;
import com.talravan.data.user.user.UserFields;
import com.talravan.data.user.user.UserProfile;
import com.talravan.helper.MagicModeHelperKt;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;

public class MagicModeAstroloveFragmentBindingImpl extends MagicModeAstroloveFragmentBinding   {

    /**
     * Maps view IDs that carry no binding expression to slots 4 to 7 of the bindings array. Slots
     * 0 to 3 hold the root and the three bound text views, so a new entry needs an unused index
     * below the array size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_container, 4);
        sViewsWithIds.put(R.id.percent_text, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.error_text, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public MagicModeAstroloveFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the length of the bindings array and must stay one above the highest slot index
        // in use, here 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public MagicModeAstroloveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, matching the registration IDs 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Array entries are passed in the parent
        // constructor's parameter order, not in index order, so each cast must match the view
        // stored at that slot.
        super(bindingComponent, root, 2
            , (ScrollView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // The tags used to find these views while mapping are cleared once the views are captured,
        // and setRootTag then links the root view to this binding.
        this.desc.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all views, even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so 0x8 replaces any pending bits. That is enough because each pass
     * tests the whole 0xf mask: a pending 0x4 becomes 0x8, and 0x8 & 0xf is still nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, reading under the same lock the writers
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new model before setting bit 0x4 so the pass it triggers reads the new reference.
     * A null model is accepted; the next pass then hands null text and 0 to the views. The 10
     * given to notifyPropertyChanged is the same variable ID that setVariable accepts.
     */
    @Override
    public void setMagicModeProfileScreenViewModel(MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Accepts only variable ID 10 and casts the value to the view model type, so a value of
     * another type throws ClassCastException. Any other ID is left alone and answered with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMagicModeProfileScreenViewModel((MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId names the observer slot the change came from: 0 is the user LiveData and 1 the
     * profile LiveData. Any other slot returns false and records no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData((LiveData<User>) object, fieldId);
            case 1 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((LiveData<MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
     * returned; other field IDs are ignored.
     */
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData(LiveData<User> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(LiveData<MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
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
        // Copies and zeroes the flags in one locked step. A change that arrives while the views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when any link of the chain is null: null text for the title
        // and description, and 0 for the percentage.
        String MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle = null;
        int MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent = 0;
        MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;
        String MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText = null;

        // Every dirty bit lies inside 0xf, so any change rereads the whole chain rather than only
        // the link that moved.
        if ((dirtyFlags & 0xfL) != 0) {
                BaseDataViewModel MagicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
                if (MagicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModel = MagicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }

                LiveData MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData = MagicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                }
                // Slot 1 is re-registered on every pass so the observer follows whichever profile
                // LiveData the current view model exposes. A null here leaves the slot with no
                // LiveData.
                updateLiveDataRegistration(1, MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData);

                MagicModeProfileDataViewModel.MagicModeProfile MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = null;
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.value
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = (MagicModeProfileDataViewModel.MagicModeProfile) MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
                }

                BaseDataViewModel MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = null;
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.value.user
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue.getUser();
                }

                LiveData MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = null;
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.value.user.data
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser.getData();
                }
                // The user LiveData is read out of the profile value. When the profile value
                // changes (bit 0x2), this call moves slot 0 to the new user's LiveData so that
                // user's updates reach the views.
                updateLiveDataRegistration(0, MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData);

                User MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue = null;
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.value.user.data.value
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue = (User) MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData.getValue();
                }

                UserProfile MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile = null;
                UserFields MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields = null;
                // Profile and fields are read separately, so a user with fields but no profile
                // still gets a description and a percentage while the title stays null.
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue != null) {
                    // read ...user.data.value.profile
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue.getProfile();
                    // read ...user.data.value.fields
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue.getFields();
                }

                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile != null) {
                    // read ...user.data.value.profile.astroTitle
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile.getAstroTitle();
                }
                if (MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields != null) {
                    // read ...user.data.value.fields.astroCompatibilityPercent
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields.getAstroCompatibilityPercent();
                    // read ...user.data.value.fields.astroText
                    MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText = MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields.getAstroText();
                }
        }
        // Trace: if the view model's profile LiveData holds no value yet, every read stops at that
        // null. desc then gets null text, percent gets 0 and title gets null.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.desc, MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText);
            MagicModeHelperKt.percentAnimation(this.percent, MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent);
            TextViewBindingAdapter.setText(this.title, MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.value.user.data
        flag 1 (0x2L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 2 (0x4L): magicModeProfileScreenViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
