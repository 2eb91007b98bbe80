/*
 * Binds a profile screen view model to a fragment layout with a title, a description and a percent
 * view, using the data binding library. Setting the view model, or a change in either of two
 * observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the object lock. It walks from the view model through its data
 * view model, the profile data and the user data, down to the user's profile and fields. It pushes
 * the astro title, astro text and compatibility percent into the views, and re-registers both
 * LiveData observers on whatever objects the chain now yields.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.R$id;
import com.zenneto.data.user.MagicModeProfileDataViewModel;

public class MagicModeAstroloveFragmentBindingImpl extends MagicModeAstroloveFragmentBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, each mapped to its slot in the bindings
        // array; slots 0 to 3 hold the root and the three views with expressions, so these four
        // take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.data_container, 4);
        sViewsWithIds.put(R$id.percent_text, 5);
        sViewsWithIds.put(R$id.loader, 6);
        sViewsWithIds.put(R$id.error_text, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeAstroloveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 8 slots, one per view with
        // an id or a binding tag, in the index order the second constructor reads them back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MagicModeAstroloveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots the base class tracks, matching slots 0
        // and 1 that executeBindings registers its two LiveData objects under.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the placeholder tags that marked bound views during mapping; the root gets its
        // own tag from setRootTag below.
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind: only bit 0x8 is set, and that bit alone passes the 0xf test in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped, but since 0x8 passes the
                // 0xf mask the next pass still recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled here; any other id returns false so the caller learns
        // this layout has no such variable.
        if (13 == variableId) {
            setMagicModeProfileScreenViewModel((com.zenneto.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagicModeProfileScreenViewModel(@Nullable com.zenneto.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as changed; the next pass re-reads the whole
            // chain beneath it.
            mDirtyFlags |= 0x4L;
        }
        // Fires a property change for the same id 13 that setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds the user data
        // LiveData, slot 1 the profile data LiveData. Any other slot returns false, so the base
        // class requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData((androidx.lifecycle.LiveData<com.zenneto.data.user.User>) object, fieldId);
            case 1 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((androidx.lifecycle.LiveData<MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData(androidx.lifecycle.LiveData<com.zenneto.data.user.User> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData, int fieldId) {
        // fieldId 0 signals that the whole LiveData value changed; it sets bit 0x1 and returns
        // true, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(androidx.lifecycle.LiveData<MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
        // Same rule as the user data handler, but for the profile data LiveData in slot 1 and bit
        // 0x2.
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default, null for the two strings and 0 for the percent, and
        // keeps it whenever any link of the chain above it is null; those defaults are then
        // written to the views.
        int androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent = 0;
        com.zenneto.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;
        androidx.lifecycle.LiveData<com.zenneto.data.user.User> magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle = null;
        androidx.lifecycle.LiveData<MagicModeProfileDataViewModel.MagicModeProfile> magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;
        com.zenneto.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText = null;
        com.zenneto.data.user.User magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue = null;
        com.zenneto.data.user.user.UserFields magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields = null;
        com.zenneto.data.user.user.UserProfile magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile = null;
        com.zenneto.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = null;
        MagicModeProfileDataViewModel.MagicModeProfile magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = null;
        // 0xf covers all four flags, so any single change, such as only 0x1 from the user data,
        // re-reads the entire chain rather than a part of it.
        if ((dirtyFlags & 0xfL) != 0) {



                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                }
            // Registers slot 1 on the current profile data LiveData before its value is read, so
            // later changes reach onFieldChange; passing null drops the earlier observer.
            updateLiveDataRegistration(1, magicModeProfileScreenViewModelMagicModeProfileDataViewModelData);


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue()
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue = magicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataValue.getUser();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser.getData();
                }
            // Runs only after the profile value is read, so a new profile value moves the slot 0
            // observer onto its user's LiveData, or removes it when the chain breaks above.
            updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData);


                // Example: the view model is set and the profile LiveData holds a value, but the
                // user data LiveData holds null; both slots are registered, the profile and fields
                // stay null, so title and desc get null text and the percent helper gets 0.
                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue()
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData.getValue();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().profile
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue.getProfile();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().fields
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataValue.getFields();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().profile.getAstroTitle()
                    androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfile.getAstroTitle();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().fields.getAstroCompatibilityPercent()
                    androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields.getAstroCompatibilityPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().fields.getAstroText()
                    androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFields.getAstroText();
                }
        }
        // Uses the same mask as the read block, so views are written exactly on the passes that
        // recomputed the values.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroText);
            // The percent goes through a helper instead of setText and gets the unboxed int, which
            // is 0 whenever the fields are unavailable.
            com.zenneto.helper.MagicModeHelperKt.percentAnimation(this.percent, androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsAstroCompatibilityPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataProfileAstroTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data
        flag 1 (0x2L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 2 (0x4L): magicModeProfileScreenViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
