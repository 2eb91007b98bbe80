/*
 * Keeps the birthdate screen's next button in step with its view model: the button is enabled only
 * while the registration data reports a birthdate, and a click is forwarded to the view model.
 * Setters and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views each bit affects. The
 * LiveData read from the view model is registered as local field 0, so its changes come back
 * through onFieldChange.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public class RegistrationBirthdateFragmentBindingImpl extends RegistrationBirthdateFragmentBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array given to the constructor; for
        // example, R.id.birthdate_date_days goes to slot 8, the days spinner. Slots 0 and 1 are
        // absent from this table; the constructor takes them as the root layout and the next
        // button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 2);
        sViewsWithIds.put(R.id.guideline_vertical_end, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.guideline_title, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.birthdate_date_days, 8);
        sViewsWithIds.put(R.id.birthdate_date_days_arrow, 9);
        sViewsWithIds.put(R.id.birthdate_date_months, 10);
        sViewsWithIds.put(R.id.birthdate_date_months_arrow, 11);
        sViewsWithIds.put(R.id.birthdate_date_years, 12);
        sViewsWithIds.put(R.id.birthdate_date_years_arrow, 13);
        sViewsWithIds.put(R.id.guideline_button, 14);
    }
    /**
     * A single listener instance built with source id 1; clicks on it reach
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    public RegistrationBirthdateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into a 15-slot array, one slot for each index from 0
        // through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public RegistrationBirthdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.talravan.ui.base.customView.SpinnerCustom) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the root and the next button once their views have been mapped into
        // slots 0 and 1.
        this.layout_2.setTag(null);
        this.regBirthdateNext.setTag(null);
        setRootTag(root);
        mCallback18 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Marks the initial bind so that the click listener is attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 2 alone. The 0x7 mask in executeBindings
                // still re-reads the view model chain, and flag 2 also re-attaches the click
                // listener.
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
    public void setRegistrationScreenViewModel(@Nullable RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Flag 1: the enabled state is read again, but the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setRegistrationScreenViewModel((RegistrationScreenViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration data LiveData registered in executeBindings, and the
                // cast relies on that.
                return onChangeRegistrationScreenViewModelRegistrationDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.registration.Registration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationScreenViewModelRegistrationDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData, int fieldId) {
        // Only field id 0, the whole LiveData value, sets flag 0; a true result reports the change
        // as relevant, and any other id returns false.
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
            // Copies and resets the flags under the lock, so changes made while binding is under
            // way are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxRegistrationScreenViewModelRegistrationDataViewModelDataRegistrationIsBirthdateSet = false;
        com.talravan.data.registration.Registration registrationScreenViewModelRegistrationDataViewModelDataValue = null;
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData = null;
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationScreenViewModel != null) {
                    // read RegistrationScreenViewModel.registrationDataViewModel
                    RegistrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }


                if (RegistrationScreenViewModelRegistrationDataViewModel != null) {
                    // read RegistrationScreenViewModel.registrationDataViewModel.data
                    RegistrationScreenViewModelRegistrationDataViewModelData = RegistrationScreenViewModelRegistrationDataViewModel.getData();
                }
            // Registers the LiveData as local field 0, or null when an earlier link in the chain
            // is missing, so that a later change to its value calls onFieldChange.
            updateLiveDataRegistration(0, RegistrationScreenViewModelRegistrationDataViewModelData);


            if (RegistrationScreenViewModelRegistrationDataViewModelData != null) {
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue()
                registrationScreenViewModelRegistrationDataViewModelDataValue = RegistrationScreenViewModelRegistrationDataViewModelData.getValue();
            }


            // A null at any link of the chain leaves the flag false, so the button stays disabled
            // until a registration with a birthdate exists. For example, a view model that is set
            // while the data value is still null gives setEnabled(false).
            if (registrationScreenViewModelRegistrationDataViewModelDataValue != null) {
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue().isBirthdateSet()
                androidxDatabindingViewDataBindingSafeUnboxRegistrationScreenViewModelRegistrationDataViewModelDataRegistrationIsBirthdateSet = registrationScreenViewModelRegistrationDataViewModelDataValue.isBirthdateSet();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.regBirthdateNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxRegistrationScreenViewModelRegistrationDataViewModelDataRegistrationIsBirthdateSet);
        }
        // Only flag 2, set by invalidateAll, attaches the listener; a change of view model alone
        // does not.
        if ((dirtyFlags & 0x4L) != 0) {

            this.regBirthdateNext.setOnClickListener(mCallback18);
        }
    }
    /**
     * The source id and view are ignored because only one callback exists; without a view model
     * the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // RegistrationScreenViewModel
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // RegistrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;



        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {




            registrationScreenViewModel.onClickRegistrationBirthdateNext();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RegistrationScreenViewModel.registrationDataViewModel.data
        flag 1 (0x2L): RegistrationScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
