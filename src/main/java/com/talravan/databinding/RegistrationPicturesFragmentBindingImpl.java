/*
 * Binds the registration pictures layout to a RegistrationScreenViewModel. It keeps one "next"
 * button enabled according to the isPicturesSet flag of the Registration held in the view model's
 * data LiveData, and it forwards clicks on that button to onClickRegistrationPicturesNext. Updates
 * travel through a bit mask in mDirtyFlags. Setting the model, a LiveData change and a full
 * invalidation each set a bit and request a rebind. executeBindings later reads and clears the
 * mask, then touches only the views those bits affect.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talravan.R;
import com.talravan.data.base.BaseDataViewModel;
import com.talravan.data.registration.Registration;
import com.talravan.generated.callback.OnClickListener;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public class RegistrationPicturesFragmentBindingImpl extends RegistrationPicturesFragmentBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array. The root and the next button take slots
     * 0 and 1, so these entries start at 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 2);
        sViewsWithIds.put(R.id.guideline_vertical_end, 3);
        sViewsWithIds.put(R.id.guideline_content, 4);
        sViewsWithIds.put(R.id.pictures_list_compose, 5);
        sViewsWithIds.put(R.id.guideline_button, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.rules, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback12;

    public RegistrationPicturesFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 9-slot array, one slot per view from 0 to 8, and passes it to the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public RegistrationPicturesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0 (the data LiveData) is
        // ever registered. Each slot is cast to the type of the matching super-constructor
        // parameter, so this argument order must stay in step with sViewsWithIds.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (ComposeView) bindings[5]
            , (StateButtonCustom) bindings[1]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.regPicturesNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first executeBindings also installs the click
        // listener; without it the button would never get mCallback12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x7 and 0x4 tests in
                // executeBindings, so everything is redone.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable this layout accepts; any other id changes nothing and returns
        // false, telling the caller it was not consumed.
        if (16 == variableId) {
            setRegistrationScreenViewModel((RegistrationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationScreenViewModel(RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the whole chain from the new model, which also
            // re-points the LiveData observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationScreenViewModelRegistrationDataViewModelData((LiveData<Registration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationScreenViewModelRegistrationDataViewModelData(LiveData<Registration> RegistrationScreenViewModelRegistrationDataViewModelData, int fieldId) {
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
            // Reads and clears the mask under the lock, so a change arriving while this pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean registrationPicturesIsPicturesSet = false;
        BaseDataViewModel registrationScreenViewModelRegistrationDataViewModel = null;
        LiveData registrationScreenViewModelRegistrationDataViewModelData = null;
        RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        Registration registrationScreenViewModelRegistrationDataViewModelDataValue = null;

        // Walks model, data view model, LiveData, then value. A null at any step leaves
        // isPicturesSet false, so the button is disabled when there is no model or no value yet.
        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationScreenViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel
                    registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }


                if (registrationScreenViewModelRegistrationDataViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data
                    registrationScreenViewModelRegistrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();
                }
            // Points observed field 0 at the current LiveData, or at null when the chain broke, so
            // later value changes reach onFieldChange and set bit 0x1.
            updateLiveDataRegistration(0, registrationScreenViewModelRegistrationDataViewModelData);


                if (registrationScreenViewModelRegistrationDataViewModelData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data.getValue()
                    registrationScreenViewModelRegistrationDataViewModelDataValue = (Registration) registrationScreenViewModelRegistrationDataViewModelData.getValue();
                }


                if (registrationScreenViewModelRegistrationDataViewModelDataValue != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data.getValue().getPicturesSet()
                    registrationPicturesIsPicturesSet = registrationScreenViewModelRegistrationDataViewModelDataValue.isPicturesSet();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData update sets only 0x1, and 0x1 & 0x7 is non-zero, so enabled is
            // refreshed while the 0x4 branch below is skipped.
            this.regPicturesNext.setEnabled(registrationPicturesIsPicturesSet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on no variable, so a model swap (0x2) keeps it; it reads
            // mRegistrationScreenViewModel only at click time.
            this.regPicturesNext.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // registrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;



        // The model was copied to a local once, so it cannot turn null between this check and the
        // call; a click with no model does nothing.
        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {
            registrationScreenViewModel.onClickRegistrationPicturesNext();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationScreenViewModel.registrationDataViewModel.Data
        flag 1 (0x2L): registrationScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
