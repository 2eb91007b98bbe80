/*
 * Connects the email-and-password registration screen to a RegistrationScreenViewModel through
 * AndroidX data binding. The constructor collects the inflated views into an array, passes them to
 * the superclass and marks every binding dirty. Setting the view model, or a change in its
 * registration LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and pushes email, password and the finish button's enabled state
 * into the views, and installs listeners and text watchers. User edits, editor actions and clicks
 * flow back through the callback methods and the two watcher classes into view model methods.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class RegistrationEmailPasswordFragmentBindingImpl extends RegistrationEmailPasswordFragmentBinding implements com.talravan.generated.callback.OnClickListener.Listener, com.talravan.generated.callback.OnEditorActionListener.Listener {

    /**
     * Maps layout view IDs to their slots in the bindings array that mapBindings fills. Slots 0 to
     * 3 are not listed here; the constructor reads them as the root layout, the email field, the
     * password field and the finish button.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_vertical_start, 4);
        sViewsWithIds.put(R.id.guideline_vertical_end, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.guideline_title, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.scrollview, 10);
        sViewsWithIds.put(R.id.container_mail, 11);
        sViewsWithIds.put(R.id.disclaimer_mail, 12);
        sViewsWithIds.put(R.id.container_password, 13);
        sViewsWithIds.put(R.id.reg_password_explain, 14);
        sViewsWithIds.put(R.id.reg_terms_privacy_check_bloc, 15);
        sViewsWithIds.put(R.id.reg_terms_privacy_check, 16);
        sViewsWithIds.put(R.id.reg_terms_privacy_check_text, 17);
        sViewsWithIds.put(R.id.reg_privacy_sensible_data_check_bloc, 18);
        sViewsWithIds.put(R.id.reg_privacy_sensible_data_check, 19);
        sViewsWithIds.put(R.id.reg_privacy_sensible_data_check_text, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.reg_recaptcha_text, 22);
        sViewsWithIds.put(R.id.guideline_button, 23);
        sViewsWithIds.put(R.id.button_container, 24);
        sViewsWithIds.put(R.id.loader, 25);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Built once per binding and never replaced; each looks up mRegistrationScreenViewModel at
     * call time, so a new view model needs no new listener.
     */
    public final android.widget.TextView.OnEditorActionListener mCallback4;
    public final android.widget.TextView.OnEditorActionListener mCallback5;
    // text watchers, reused between bindings
    public AfterTextChangedImpl1 mRegistrationScreenViewModelEmailAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Cached across rebinds: executeBindings creates each watcher on first need and afterwards
     * only calls setValue on it with the current view model.
     */
    public AfterTextChangedImpl mRegistrationScreenViewModelPasswordAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public RegistrationEmailPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, one slot for each index from 0 to 25, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    public RegistrationEmailPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to track one observed field, the LiveData that
        // executeBindings registers under local id 0; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.talravan.ui.base.customView.CheckboxCustom) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.talravan.ui.base.customView.CheckboxCustom) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ScrollView) bindings[10]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the four bound views; setRootTag then links the root view to this
        // binding.
        this.layout_2.setTag(null);
        this.regEmail.setTag(null);
        this.regFinish.setTag(null);
        this.regPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.talravan.generated.callback.OnClickListener(this, 3);
        // The int is the source id passed back to the _internalCallback methods: 1 selects the
        // email branch and 2 the password branch of the editor-action switch, while the click
        // handler ignores its id of 3.
        mCallback4 = new com.talravan.generated.callback.OnEditorActionListener(this, 1);
        mCallback5 = new com.talravan.generated.callback.OnEditorActionListener(this, 2);
        // Leaves bit 0x4 set, so the first executeBindings runs all three of its blocks, because
        // 0x4 falls inside both masks 0x7 and 0x6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x4 alone already forces every block in
                // executeBindings to run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a rebind is still due; the flags are read under the same lock
            // that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRegistrationScreenViewModel(@Nullable com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel) {
        // The field is written outside the lock; only the dirty bit 0x2 is set under it.
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false and changes nothing. A value of
        // another type throws ClassCastException, and null clears the view model.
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
        switch (localFieldId) {
            // Local field id 0 is the LiveData registered by updateLiveDataRegistration(0, …) in
            // executeBindings.
            case 0 :
                return onChangeRegistrationScreenViewModelRegistrationDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.registration.Registration>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRegistrationScreenViewModelRegistrationDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData, int fieldId) {
        // Only field id 0, a change of the LiveData value, marks bit 0x1; any other id returns
        // false and schedules nothing.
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
        // Copying and zeroing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean registrationScreenViewModelRegistrationDataViewModelDataEmailPasswordSet = false;
        java.lang.String registrationScreenViewModelRegistrationDataViewModelDataValuePassword = null;
        com.talravan.data.registration.Registration registrationScreenViewModelRegistrationDataViewModelDataValue = null;
        AfterTextChangedImpl registrationScreenViewModelPasswordAfterTextChanged = null;
        java.lang.String registrationScreenViewModelRegistrationDataViewModelDataValueEmail = null;
        com.talravan.data.base.BaseDataViewModel registrationScreenViewModelRegistrationDataViewModel = null;
        AfterTextChangedImpl1 registrationScreenViewModelEmailAfterTextChanged = null;
        androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> registrationScreenViewModelRegistrationDataViewModelData = null;
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;

        // Mask 0x7 covers all three bits, so any change re-reads the chain from the view model to
        // the LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {


            // Watchers depend only on the view model itself, so a LiveData value change (0x1
            // alone) skips this block and leaves the existing watchers in place.
            if ((dirtyFlags & 0x6L) != 0) {

                if (registrationScreenViewModel != null) {
                    // read registrationScreenViewModel::passwordAfterTextChanged
                    registrationScreenViewModelPasswordAfterTextChanged = (((mRegistrationScreenViewModelPasswordAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mRegistrationScreenViewModelPasswordAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mRegistrationScreenViewModelPasswordAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(registrationScreenViewModel));
                    // read registrationScreenViewModel::emailAfterTextChanged
                    registrationScreenViewModelEmailAfterTextChanged = (((mRegistrationScreenViewModelEmailAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mRegistrationScreenViewModelEmailAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mRegistrationScreenViewModelEmailAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(registrationScreenViewModel));
                }
            }


                // The chain is read again for every dirty bit, so a new view model or a new value
                // is always seen.
                if (registrationScreenViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel
                    registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }


                if (registrationScreenViewModelRegistrationDataViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data
                    registrationScreenViewModelRegistrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();
                }

            // Moves observation under local id 0 to the current LiveData; passing null (no view
            // model or no data) stops observing the previous one.
            updateLiveDataRegistration(0, registrationScreenViewModelRegistrationDataViewModelData);


                        if (registrationScreenViewModelRegistrationDataViewModelData != null) {
                            // read registrationScreenViewModel.registrationDataViewModel.data.getValue()
                            registrationScreenViewModelRegistrationDataViewModelDataValue = registrationScreenViewModelRegistrationDataViewModelData.getValue();
                        }


                        // With no value, email and password stay null and emailPasswordSet stays
                        // false, so the fields are cleared and the finish button is disabled.
                        if (registrationScreenViewModelRegistrationDataViewModelDataValue != null) {
                            // read registrationScreenViewModel.registrationDataViewModel.data.getValue().emailPasswordSet
                            registrationScreenViewModelRegistrationDataViewModelDataEmailPasswordSet = registrationScreenViewModelRegistrationDataViewModelDataValue.isEmailPasswordSet();
                            // read registrationScreenViewModel.registrationDataViewModel.data.getValue().email
                            registrationScreenViewModelRegistrationDataViewModelDataValueEmail = registrationScreenViewModelRegistrationDataViewModelDataValue.getEmail();
                            // read registrationScreenViewModel.registrationDataViewModel.data.getValue().password
                            registrationScreenViewModelRegistrationDataViewModelDataValuePassword = registrationScreenViewModelRegistrationDataViewModelDataValue.getPassword();
                        }
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.regEmail.setOnEditorActionListener(mCallback4);
            this.regFinish.setOnClickListener(mCallback6);
            this.regPassword.setOnEditorActionListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEmail, registrationScreenViewModelRegistrationDataViewModelDataValueEmail);
            // Example: a value with emailPasswordSet true enables the finish button; a pass with
            // flags 0x1 reaches here too, because 0x1 & 0x7 is nonzero.
            this.regFinish.setEnabled(registrationScreenViewModelRegistrationDataViewModelDataEmailPasswordSet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regPassword, registrationScreenViewModelRegistrationDataViewModelDataValuePassword);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null both watcher locals stay null, so the adapter installs
            // no after-text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)registrationScreenViewModelEmailAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)registrationScreenViewModelPasswordAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // registrationScreenViewModel
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // registrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;



        // The field is read once into a local; with no view model the click is ignored.
        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {




            registrationScreenViewModel.onClickRegistrationEmailPasswordNext();
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // sourceId 1 comes from mCallback4 on the email field and 2 from mCallback5 on the
        // password field.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // registrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;
                // registrationScreenViewModel.emailOnEditorAction(callbackArg_1, callbackArg_2)
                boolean registrationScreenViewModelEmailOnEditorActionResult = false;
                // registrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {




                    registrationScreenViewModelEmailOnEditorActionResult = registrationScreenViewModel.emailOnEditorAction(callbackArg_1, callbackArg_2);
                }
                // false, as when no view model is set, tells the framework the action was not
                // handled.
                return registrationScreenViewModelEmailOnEditorActionResult;
            }
            case 2: {
                // localize variables for thread safety
                // registrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;
                // registrationScreenViewModel.passwordOnEditorAction(callbackArg_1, callbackArg_2)
                boolean registrationScreenViewModelPasswordOnEditorActionResult = false;
                // registrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {




                    registrationScreenViewModelPasswordOnEditorActionResult = registrationScreenViewModel.passwordOnEditorAction(callbackArg_1, callbackArg_2);
                }
                return registrationScreenViewModelPasswordOnEditorActionResult;
            }
            default: {
                // Unknown source ids are reported as not handled.
                return false;
            }
        }
    }
    // text watchers forwarding to the view model
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Forwards password edits; it is handed out only after setValue stores a non-null view
         * model.
         */
        public com.talravan.ui.registration.RegistrationScreenViewModel value;
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.passwordAfterTextChanged(arg0); 
        }
        public AfterTextChangedImpl setValue(com.talravan.ui.registration.RegistrationScreenViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings install no watcher.
            return this.value == null ? null : this;
        }
    }
    /**
     * The email counterpart of AfterTextChangedImpl, forwarding to emailAfterTextChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.talravan.ui.registration.RegistrationScreenViewModel value;
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.emailAfterTextChanged(arg0); 
        }
        public AfterTextChangedImpl1 setValue(com.talravan.ui.registration.RegistrationScreenViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationScreenViewModel.registrationDataViewModel.data
        flag 1 (0x2L): registrationScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
