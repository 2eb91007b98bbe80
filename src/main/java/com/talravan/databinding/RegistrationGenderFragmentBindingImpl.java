/*
 * Keeps the gender screen's two radio buttons and its next button in step with the registration
 * data reached through the view model, and sends the screen's taps and check changes back to that
 * view model. A bit mask in mDirtyFlags records what changed. Setters and LiveData notices set
 * bits and ask for a rebind; executeBindings then takes and clears the mask, walks the view-model
 * chain and updates the views. Each listener object carries a numeric source id, and the two
 * _internalCallback methods switch on that id to choose the view-model call. The view model may be
 * null at any time: the views then show the unset state and events are dropped.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talravan.R;

/**
 * Implements both listener interfaces so each of the five callback objects can hand its event back
 * here together with its source id.
 */
public class RegistrationGenderFragmentBindingImpl extends RegistrationGenderFragmentBinding implements com.talravan.generated.callback.OnClickListener.Listener, com.talravan.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views that are reached by id to fixed slots 6 to 16 of the bindings array.
        // Slots 0 to 5 hold the views found through their layout tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promotional_message_blank, 6);
        sViewsWithIds.put(R.id.guideline_vertical_start, 7);
        sViewsWithIds.put(R.id.guideline_vertical_end, 8);
        sViewsWithIds.put(R.id.guideline_title, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.reg_gender_girl_bloc, 12);
        sViewsWithIds.put(R.id.reg_gender_boy_bloc, 13);
        sViewsWithIds.put(R.id.launch_reset, 14);
        sViewsWithIds.put(R.id.launch_support, 15);
        sViewsWithIds.put(R.id.guideline_button, 16);
    }

    /**
     * The five callbacks are final and built once in the constructor, which is why executeBindings
     * attaches them only on a 0x4 pass and not on every state change.
     */
    public final android.view.View.OnClickListener mCallback17;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback14;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public RegistrationGenderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array: slots 0 to 5 come from tagged views and slots 6 to 16
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RegistrationGenderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered as
        // field 0 in executeBindings. The slots are cast in the order in which the base
        // constructor takes its views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.talravan.ui.base.customView.RadioButtonWhiteCustom) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.talravan.ui.base.customView.RadioButtonWhiteCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these six views; setRootTag then links the
        // root view to this binding.
        this.layout_2.setTag(null);
        this.regGenderBoy.setTag(null);
        this.regGenderBoyText.setTag(null);
        this.regGenderGirl.setTag(null);
        this.regGenderGirlText.setTag(null);
        this.regGenderNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.talravan.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.talravan.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback13 = new com.talravan.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback16 = new com.talravan.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.talravan.generated.callback.OnClickListener(this, 2);
        // Sets the listener bit and requests a rebind, so the first executeBindings pass applies
        // both the view state and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough for a full refresh. The state block tests 0x7,
                // which includes 0x4, and the listener block tests 0x4 itself.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the mask, whether it came
            // from a setter, a LiveData change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRegistrationScreenViewModel(@Nullable com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 test but not the 0x4 test. Swapping the view model therefore
            // re-reads its data without reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as false, so the caller can tell that the variable
        // does not belong to this layout.
        if (16 == variableId) {
            setRegistrationScreenViewModel((com.talravan.ui.registration.RegistrationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration LiveData passed to updateLiveDataRegistration(0, ...)
        // in executeBindings; there is no other local field.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationScreenViewModelRegistrationDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.registration.Registration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationScreenViewModelRegistrationDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData, int fieldId) {
        // Only fieldId 0 marks the data dirty and returns true. Any other id leaves the mask
        // unchanged and returns false.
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
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are being updated sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A null view model, data view model, LiveData or
        // LiveData value therefore leaves both buttons unchecked and the next button disabled.
        androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData = null;
        boolean javaLangBooleanTrueRegGenderGirlSelected = false;
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        boolean regGenderBoyCheckedBoyAndroidRe = false;
        boolean regGenderGirlSelected = false;
        com.talravan.data.registration.Registration registrationDataViewModelData = null;
        boolean regGenderGirlCheckedGirlAndroidRe = false;
        com.talravan.data.base.BaseDataViewModel registrationScreenViewModelRegistrationDataViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationScreenViewModel != null) {
                    // read RegistrationScreenViewModel.registrationDataViewModel
                    registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }


                if (registrationScreenViewModelRegistrationDataViewModel != null) {
                    // read RegistrationScreenViewModel.registrationDataViewModel.data
                    RegistrationScreenViewModelRegistrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();
                }
            // This runs on every state pass, even with null, so the binding observes whichever
            // LiveData the view model currently exposes. Passing null drops the observation of any
            // earlier LiveData.
            updateLiveDataRegistration(0, RegistrationScreenViewModelRegistrationDataViewModelData);


            if (RegistrationScreenViewModelRegistrationDataViewModelData != null) {
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue()
                registrationDataViewModelData = RegistrationScreenViewModelRegistrationDataViewModelData.getValue();
            }


            // The variable names do not match the getters. isGenderGirl() goes into
            // regGenderBoyCheckedBoyAndroidRe and isGenderBoy() goes into
            // regGenderGirlCheckedGirlAndroidRe, and each value is later applied to the button
            // whose gender matches its getter.
            if (registrationDataViewModelData != null) {
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue().isGenderSet()
                javaLangBooleanTrueRegGenderGirlSelected = registrationDataViewModelData.isGenderSet();
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue().isGenderGirl()
                regGenderBoyCheckedBoyAndroidRe = registrationDataViewModelData.isGenderGirl();
                // read RegistrationScreenViewModel.registrationDataViewModel.data.getValue().isGenderBoy()
                regGenderGirlCheckedGirlAndroidRe = registrationDataViewModelData.isGenderBoy();
            }


            // false while no registration data is available
            regGenderGirlSelected = javaLangBooleanTrueRegGenderGirlSelected;
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if isGenderBoy() is true, isGenderGirl() is false and isGenderSet() is
            // true, then regGenderBoy is checked, regGenderGirl is unchecked and regGenderNext is
            // enabled. setChecked changes a button only when its state differs, so a rebind with
            // the same value does not fire the check listener again.
            CompoundButtonBindingAdapter.setChecked(this.regGenderBoy, regGenderGirlCheckedGirlAndroidRe);
            CompoundButtonBindingAdapter.setChecked(this.regGenderGirl, regGenderBoyCheckedBoyAndroidRe);
            this.regGenderNext.setEnabled(regGenderGirlSelected);
        }
        // Runs only after invalidateAll or on the first pass, when the mask starts with all bits
        // set.
        if ((dirtyFlags & 0x4L) != 0) {

            // The null means no inverse-binding listener is attached, so the view-model callback
            // is the only check listener on each button.
            CompoundButtonBindingAdapter.setListeners(this.regGenderBoy, mCallback15, null);
            this.regGenderBoyText.setOnClickListener(mCallback16);
            CompoundButtonBindingAdapter.setListeners(this.regGenderGirl, mCallback13, null);
            this.regGenderGirlText.setOnClickListener(mCallback14);
            this.regGenderNext.setOnClickListener(mCallback17);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mRegistrationScreenViewModel into a local once, so the field cannot
        // turn null between the check and the call. A null view model drops the click, and source
        // ids 1 and 3 fall through with no effect.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;




                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {


                    registrationScreenViewModel.onClickRegistrationGenderNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {


                    // Id 2 is the girl label, so tapping the text selects the same gender as
                    // tapping its button.
                    registrationScreenViewModel.setGenderToGirl();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {


                    // Id 4 is the boy label, mirroring case 2.
                    registrationScreenViewModel.setGenderToBoy();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Only ids 1 and 3 are handled. The new checked state in callbackArg_1 is passed through,
        // so unchecking reaches the view model as well as checking.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {




                    registrationScreenViewModel.genderGirlOnCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {




                    registrationScreenViewModel.genderBoyOnCheckedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): registrationScreenViewModel.registrationDataViewModel.data
        flag 1 (0x2L): registrationScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
