/*
 * Binds the pseudo registration layout to a RegistrationScreenViewModel. It fills the pseudo text
 * field and enables the next button from the Registration inside the view model's data LiveData,
 * and it sends clicks, editor actions and after-text edits back to the model. Three dirty bits
 * steer executeBindings. Bit 0x1 (LiveData change) refreshes text and enabled state. Bit 0x2 (new
 * model) also rebuilds the text watcher. Bit 0x4 (full invalidation) additionally installs the
 * listeners and the space filter. Every bit is set under the lock on this, and executeBindings
 * takes and clears them together.
 */
package com.talravan.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.talravan.R;
import com.talravan.data.base.BaseDataViewModel;
import com.talravan.data.registration.Registration;
import com.talravan.extension.EditTextExtensionKt;
import com.talravan.generated.callback.OnClickListener;
import com.talravan.generated.callback.OnEditorActionListener;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationPseudoFragmentBindingImpl extends RegistrationPseudoFragmentBinding implements OnClickListener.Listener, OnEditorActionListener.Listener {

    /**
     * Slots 0, 1 and 2 hold the root layout, the pseudo field and the next button, so these ids
     * fill slots 3 to 13, giving the 14 slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 3);
        sViewsWithIds.put(R.id.guideline_vertical_end, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.guideline_title, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.container_bloc, 9);
        sViewsWithIds.put(R.id.container_pseudo, 10);
        sViewsWithIds.put(R.id.reg_pseudo_explain, 11);
        sViewsWithIds.put(R.id.disclaimer, 12);
        sViewsWithIds.put(R.id.guideline_button, 13);
    }
    // listeners
    public final View.OnClickListener mCallback8;
    public final TextView.OnEditorActionListener mCallback7;
    /**
     * Watcher adapter cached across rebinds: it is created on the first pass that has a model, and
     * on later passes it is only re-pointed with setValue.
     */
    public AfterTextChangedImpl mRegistrationScreenViewModelPseudoAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public RegistrationPseudoFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public RegistrationPseudoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 0 goes to layout2 and slot 5 to container.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextView) bindings[12]
            , (Guideline) bindings[13]
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[11]
            , (StateButtonCustom) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tags that were used to locate these three views, then records this binding on
        // the root view.
        this.layout2.setTag(null);
        this.regPseudo.setTag(null);
        this.regPseudoNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnEditorActionListener(this, 1);
        // Sets bit 0x4 so the first pass installs both listeners, the space filter and the
        // watcher.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only accepted variable; any other id returns false and changes nothing.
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
            // Bit 0x2 triggers both the 0x7 and the 0x6 branches, so the next pass refreshes the
            // text and also re-points the watcher at the new model.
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
        // Only field id 0 sets bit 0x1; any other id returns false and triggers no rebind.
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
            // Takes and clears the mask atomically, so bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudoSet = false;
        String registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudo = null;
        RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        BaseDataViewModel registrationScreenViewModelRegistrationDataViewModel = null;
        LiveData registrationScreenViewModelRegistrationDataViewModelData = null;
        AfterTextChangedImpl registrationScreenViewModelPseudoAfterTextChanged = null;

        Registration registrationScreenViewModelRegistrationDataViewModelDataValue = null;
        // A null at any step leaves the pseudo null and isPseudoSet false, so setText below
        // empties the field and the button is disabled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationScreenViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel
                    registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }


                if (registrationScreenViewModelRegistrationDataViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data
                    registrationScreenViewModelRegistrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();
                }
            // Points observed field 0 at the current LiveData, or at null, so later value changes
            // set bit 0x1 through onFieldChange.
            updateLiveDataRegistration(0, registrationScreenViewModelRegistrationDataViewModelData);


                if (registrationScreenViewModelRegistrationDataViewModelData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data.getValue()
                    registrationScreenViewModelRegistrationDataViewModelDataValue = (Registration) registrationScreenViewModelRegistrationDataViewModelData.getValue();
                }


                if (registrationScreenViewModelRegistrationDataViewModelDataValue != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.Data.getValue().getPseudo()
                    registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudo = registrationScreenViewModelRegistrationDataViewModelDataValue.getPseudo();
                    // read registrationScreenViewModel.registrationDataViewModel.Data.getValue().getPseudoSet()
                    registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudoSet = registrationScreenViewModelRegistrationDataViewModelDataValue.isPseudoSet();
                }
        }
        // The editor listener, filterSpaces(regPseudo, true) and the click listener depend on no
        // variable, so they are applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.regPseudo.setOnEditorActionListener(mCallback7);
            EditTextExtensionKt.filterSpaces(this.regPseudo, true);
            this.regPseudoNext.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData update sets 0x1, and 0x1 & 0x7 is non-zero, so the text and
            // enabled state refresh. Because 0x1 & 0x6 and 0x1 & 0x4 are both zero, the watcher
            // and listeners are left alone.
            TextViewBindingAdapter.setText(this.regPseudo, registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudo);
            this.regPseudoNext.setEnabled(registrationScreenViewModelRegistrationDataViewModelDataGetValuePseudoSet);
        }
        // Runs only for 0x2 or 0x4. On the first pass, setText above runs before any watcher from
        // this binding is attached.
        if ((dirtyFlags & 0x6L) != 0) {

                if (registrationScreenViewModel != null) {
                    // read (registrationScreenViewModel::pseudoAfterTextChanged)
                    registrationScreenViewModelPseudoAfterTextChanged = (((this.mRegistrationScreenViewModelPseudoAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (this.mRegistrationScreenViewModelPseudoAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : this.mRegistrationScreenViewModelPseudoAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(registrationScreenViewModel));
                }
            // Only the after-text slot is filled; the before-text and on-text slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.regPseudo, null, null, registrationScreenViewModelPseudoAfterTextChanged, null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * setValue is only called with a non-null model, so once this adapter is installed,
         * afterTextChanged always has a target.
         */
        public RegistrationScreenViewModel value;
        public AfterTextChangedImpl setValue(RegistrationScreenViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            value.pseudoAfterTextChanged(arg0); 
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // registrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;
        // registrationScreenViewModel.pseudoOnEditorAction(callbackArg_1, callbackArg_2)
        boolean registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2 = false;
        // registrationScreenViewModel.pseudoOnEditorAction(callbackArg_1, callbackArg_2) == true
        boolean registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2Boolean = false;



        // Returns true, consuming the action, only when a model exists and pseudoOnEditorAction
        // returns true; otherwise false leaves the TextView's own handling in place.
        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {




            registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2 = registrationScreenViewModel.pseudoOnEditorAction(callbackArg_1, callbackArg_2);
            registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2Boolean = ((registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2) == (true));
        }
        return registrationScreenViewModelPseudoOnEditorActionCallbackArg1CallbackArg2Boolean;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // registrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;



        // The model was read into a local once, so it cannot become null between this check and
        // the call; a click with no model does nothing.
        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {
            registrationScreenViewModel.onClickRegistrationPseudoNext();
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
