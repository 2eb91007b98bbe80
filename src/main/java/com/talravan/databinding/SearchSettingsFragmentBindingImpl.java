/*
 * Connects the search_settings_fragment view tree to a MagicSearchGeneratorScreenViewModel. The
 * constructor collects the views into an array with mapBindings and hands them to the abstract
 * parent. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, walks from the view model to the data
 * LiveData's value and its criteria, and passes the result to SearchSettingsFragmentKt.bindView.
 * Every access to mDirtyFlags after construction is made under synchronized(this).
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class SearchSettingsFragmentBindingImpl extends SearchSettingsFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
     * criteria container, are not listed; they are found through binding tags, which the
     * constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.profile_toolbar_pseudo, 3);
        sViewsWithIds.put(R.id.filter_reset, 4);
        sViewsWithIds.put(R.id.search_settings_content, 5);
        sViewsWithIds.put(R.id.magic_search_generator_container, 6);
        sViewsWithIds.put(R.id.magic_search_logo, 7);
        sViewsWithIds.put(R.id.magic_search_preview, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.search_settings_validate, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one past the highest index 10 in sViewsWithIds. The null argument
        // means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public SearchSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData handled under
        // localFieldId 0. Each view is cast from its slot; for example, slot 4 becomes
        // filterReset.
        super(bindingComponent, root, 1
            , (com.talravan.ui.base.customView.LottieAnimationViewCustom) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.talravan.ui.base.customView.MagicSearchEditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the binding tags on the two tag-located views once they have been read.
        // setRootTag then records this binding on the root.
        this.magicSearchGeneratorProfileCriteriaContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first
        // executeBindings.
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
        // Returns true while any flag bit still waits for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMagicSearchGeneratorScreenViewModel(@Nullable com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel MagicSearchGeneratorScreenViewModel) {
        // Bit 0x2 is added with |=, so a pending 0x1 or 0x4 is kept. 11 is the id that setVariable
        // also routes here.
        this.mMagicSearchGeneratorScreenViewModel = MagicSearchGeneratorScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setMagicSearchGeneratorScreenViewModel((com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for any id other than 0 means that change requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMagicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel.Data>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMagicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel.Data> MagicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData, int fieldId) {
        // fieldId 0 signals a new LiveData value. Only then is 0x1 set and true returned, so a
        // rebind follows.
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
        // Copying and zeroing the flags in one locked step means a change that arrives during
        // binding sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.talravan.data.search.magicSearch.MagicSearchGeneratorProfileCriteria> magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataCriteria = null;
        com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel magicSearchGeneratorScreenViewModel = mMagicSearchGeneratorScreenViewModel;
        androidx.lifecycle.LiveData<com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel.Data> magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData = null;
        com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel.Data magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataGetValue = null;
        com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModel = null;

        // The 0x7 mask covers all three bits, so even a LiveData-only change rereads the whole
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (magicSearchGeneratorScreenViewModel != null) {
                    // read magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel
                    magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModel = magicSearchGeneratorScreenViewModel.getMagicSearchGeneratorDataViewModel();
                }


                if (magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModel != null) {
                    // read magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.data
                    magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData = magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModel.getData();
                }

                // Moves the observer for local field 0 to whichever LiveData the chain now
                // reaches. With null, the observer is dropped.
                updateLiveDataRegistration(0, magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData);


                if (magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData != null) {
                    // read magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.data.getValue()
                    magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataGetValue = magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelData.getValue();
                }


                // Each link is read only if the previous one is non-null. With no view model or no
                // LiveData value yet, criteria stays null and is passed on as null.
                if (magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataGetValue != null) {
                    // read magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.data.getValue().criteria
                    magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataCriteria = magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataGetValue.getCriteria();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.talravan.ui.search.SearchSettingsFragmentKt.bindView(this.magicSearchGeneratorProfileCriteriaContent, magicSearchGeneratorScreenViewModel, magicSearchGeneratorScreenViewModelMagicSearchGeneratorDataViewModelDataCriteria);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.data
        flag 1 (0x2L): magicSearchGeneratorScreenViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
