/*
 * Wires the geolocation screen's next and skip controls to the view model. The screen displays no
 * bound data, so binding only attaches two click listeners. Both clicks call
 * onClickRegistrationGeolocNext, with false for next and true for skip. The view model is read at
 * click time, so a later setRegistrationScreenViewModel takes effect without a rebind. Bit 0x1
 * marks the view model and bit 0x2 marks listener setup; only 0x2 makes executeBindings do
 * anything.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;

public class RegistrationGeolocationFragmentBindingImpl extends RegistrationGeolocationFragmentBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 hold the views reached by id. Slots 0 to 2 are layout_2, regGeolocNext and
        // regGeolocSkip, the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 3);
        sViewsWithIds.put(R.id.guideline_vertical_end, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.guideline_title, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.text_bloc, 9);
        sViewsWithIds.put(R.id.guideline_button, 10);
    }

    public final android.view.View.OnClickListener mCallback19;
    public final android.view.View.OnClickListener mCallback20;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public RegistrationGeolocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots, one for each view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RegistrationGeolocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talravan.ui.base.customView.StateButtonCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.layout_2.setTag(null);
        this.regGeolocNext.setTag(null);
        this.regGeolocSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.talravan.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.talravan.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so setting it is what gets the
                // listeners attached.
                mDirtyFlags = 0x2L;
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
    public void setRegistrationScreenViewModel(@Nullable com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 0x1 marks the change and the rebind runs, but executeBindings has nothing to do
            // for it. The click handlers read the new model straight from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 belongs to this layout; any other id returns false.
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
        // With no observed fields, every change notice is rejected.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during binding cause another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.regGeolocNext.setOnClickListener(mCallback19);
            this.regGeolocSkip.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For either id, a null view model turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // RegistrationScreenViewModel
                com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
                // RegistrationScreenViewModel != null
                boolean registrationScreenViewModelJavaLangObjectNull = false;



                registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
                if (registrationScreenViewModelJavaLangObjectNull) {


                    // Next passes false.
                    registrationScreenViewModel.onClickRegistrationGeolocNext(false);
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


                    // The skip area calls the same view-model method as next; the only difference
                    // is that it passes true.
                    registrationScreenViewModel.onClickRegistrationGeolocNext(true);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): registrationScreenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
