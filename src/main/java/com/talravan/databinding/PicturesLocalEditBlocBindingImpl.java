/*
 * Binds the cover image and three text views to a RegistrationScreenViewModel. Changes from the
 * setter, from the registration LiveData observer and from invalidateAll are recorded as bits in
 * mDirtyFlags and applied later in executeBindings. One mask, 0x7, gates both computing and
 * applying values, so any change refreshes the cover and all three visibilities together.
 * executeBindings walks model, data view model, LiveData and Registration, re-registers the
 * LiveData on slot 0 and loads the cover picture bytes into the image. Cover clicks return through
 * _internalCallbackOnClick, which reads the current Registration and passes its cover picture to
 * the view model.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;

/**
 * Implementing the Listener lets mCallback21 send cover clicks back into this binding.
 */
public class PicturesLocalEditBlocBindingImpl extends PicturesLocalEditBlocBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 12 are found by id, and slots 0 to 4 are the views whose tags the constructor
     * clears. loader, texts, title and subtitle appear here but receive no values in
     * executeBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.pictures_edit_bloc, 6);
        sViewsWithIds.put(R.id.guideline_vertical_start, 7);
        sViewsWithIds.put(R.id.guideline_vertical_end, 8);
        sViewsWithIds.put(R.id.texts, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.cover_container, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback21;

    /**
     * 13 is the size of the bindings array, indices 0 to 12.
     */
    public PicturesLocalEditBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PicturesLocalEditBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: only slot 0, the registration LiveData, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.talravan.ui.base.customView.RoundedLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Each view placed by tag has its tag reset to null once its slot is filled.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textsBloc.setTag(null);
        this.textsNeedMorePictures.setTag(null);
        this.textsNoCover.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 lies inside 0x7, so the first pass fills the views and also attaches
        // mCallback21.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which still refreshes every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 21, matching notifyPropertyChanged(21) in the setter, is accepted. Other ids return
     * false and change nothing, and a wrong type for id 21 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setRegistrationScreenViewModel((com.talravan.ui.registration.RegistrationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationScreenViewModel(com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside 0x7, so a new model re-reads the whole chain and moves the slot
            // 0 observation to the new model's LiveData. The listener, gated by 0x4, stays as it
            // is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationScreenViewModelRegistrationDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.registration.Registration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationScreenViewModelRegistrationDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> RegistrationScreenViewModelRegistrationDataViewModelData, int fieldId) {
        // Example: an emission gives dirtyFlags 0x1. Then 0x1 & 0x7 = 0x1 runs both the compute
        // and apply blocks, while 0x1 & 0x4 = 0 leaves the listener untouched.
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
        // Copies and clears the bits under the lock the setters use, so a change during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A missing Registration therefore gives null cover
        // bytes and false for all three visibilities.
        boolean registrationEditPictureNoCoverTextVisible = false;
        com.talravan.data.registration.Registration registrationDataViewModelDataGetData = null;
        byte[] coverPicturePicture = null;
        boolean registrationEditPictureNeedMoreTextVisible = false;
        androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> registrationDataViewModelData = null;
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        com.talravan.data.registration.PictureLocal coverPicture = null;
        boolean registrationEditPictureTextBlocVisible = false;
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.registration.Registration> registrationScreenViewModelRegistrationDataViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (registrationScreenViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel
                    registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();
                }
                if (registrationScreenViewModelRegistrationDataViewModel != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data
                    registrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();
                }
                // Registers slot 0 on whichever LiveData was found, null included, so later
                // emissions arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, registrationDataViewModelData);


                if (registrationDataViewModelData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData()
                    registrationDataViewModelDataGetData = registrationDataViewModelData.getValue();
                }


                // The four reads below share one Registration, and each keeps its default when
                // that Registration is null.
                if (registrationDataViewModelDataGetData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData().coverPicture
                    coverPicture = registrationDataViewModelDataGetData.getCoverPicture();
                }


                if (registrationDataViewModelDataGetData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData().editPictureNoCoverTextVisible
                    registrationEditPictureNoCoverTextVisible = registrationDataViewModelDataGetData.isEditPictureNoCoverTextVisible();
                }


                if (registrationDataViewModelDataGetData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData().editPictureNeedMoreTextVisible
                    registrationEditPictureNeedMoreTextVisible = registrationDataViewModelDataGetData.isEditPictureNeedMoreTextVisible();
                }


                if (registrationDataViewModelDataGetData != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData().editPictureTextBlocVisible
                    registrationEditPictureTextBlocVisible = registrationDataViewModelDataGetData.isEditPictureTextBlocVisible();
                }


                // A null coverPicture leaves the bytes null, and loadWithCoil receives that null.
                if (coverPicture != null) {
                    // read registrationScreenViewModel.registrationDataViewModel.data.getData().coverPicture.picture
                    coverPicturePicture = coverPicture.getPicture();
                }
        }
        // The same mask as the compute block, so the views are only updated from values computed
        // in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.talravan.helper.picture.coil.CoilHelperKt.loadWithCoil(this.cover, coverPicturePicture, false, null, false, false);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsBloc, registrationEditPictureTextBlocVisible);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsNeedMorePictures, registrationEditPictureNeedMoreTextVisible);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsNoCover, registrationEditPictureNoCoverTextVisible);
        }
        // Attached only on the initial bind or after invalidateAll. The callback reads
        // mRegistrationScreenViewModel at click time, so replacing the model needs no new
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cover.setOnClickListener(mCallback21);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // registrationScreenViewModel != null
        boolean registrationScreenViewModelJavaLangObjectNull = false;
        // registrationScreenViewModel
        com.talravan.ui.registration.RegistrationScreenViewModel registrationScreenViewModel = mRegistrationScreenViewModel;
        // registrationScreenViewModel.registrationDataViewModel != null
        boolean registrationScreenViewModelRegistrationDataViewModelJavaLangObjectNull = false;
        // registrationScreenViewModel.registrationDataViewModel.data != null
        boolean registrationScreenViewModelRegistrationDataViewModelDataJavaLangObjectNull = false;
        // registrationScreenViewModel.registrationDataViewModel.data.getData() != null
        boolean registrationScreenViewModelRegistrationDataViewModelDataGetDataJavaLangObjectNull = false;
        // registrationScreenViewModel.registrationDataViewModel.data.getData().coverPicture
        com.talravan.data.registration.PictureLocal registrationScreenViewModelRegistrationDataViewModelDataGetDataCoverPicture = null;
        // registrationScreenViewModel.registrationDataViewModel.data.getData()
        com.talravan.data.registration.Registration registrationScreenViewModelRegistrationDataViewModelDataGetData = null;
        // registrationScreenViewModel.registrationDataViewModel
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.registration.Registration> registrationScreenViewModelRegistrationDataViewModel = null;
        // registrationScreenViewModel.registrationDataViewModel.data
        androidx.lifecycle.LiveData<com.talravan.data.registration.Registration> registrationScreenViewModelRegistrationDataViewModelData = null;



        // Each link up to the Registration is tested before its next getter is called, and a null
        // stops the click.
        registrationScreenViewModelJavaLangObjectNull = (registrationScreenViewModel) != (null);
        if (registrationScreenViewModelJavaLangObjectNull) {


            registrationScreenViewModelRegistrationDataViewModel = registrationScreenViewModel.getRegistrationDataViewModel();

            registrationScreenViewModelRegistrationDataViewModelJavaLangObjectNull = (registrationScreenViewModelRegistrationDataViewModel) != (null);
            if (registrationScreenViewModelRegistrationDataViewModelJavaLangObjectNull) {


                registrationScreenViewModelRegistrationDataViewModelData = registrationScreenViewModelRegistrationDataViewModel.getData();

                registrationScreenViewModelRegistrationDataViewModelDataJavaLangObjectNull = (registrationScreenViewModelRegistrationDataViewModelData) != (null);
                if (registrationScreenViewModelRegistrationDataViewModelDataJavaLangObjectNull) {


                    // Reads the value at click time rather than reusing the last executeBindings
                    // result.
                    registrationScreenViewModelRegistrationDataViewModelDataGetData = registrationScreenViewModelRegistrationDataViewModelData.getValue();

                    registrationScreenViewModelRegistrationDataViewModelDataGetDataJavaLangObjectNull = (registrationScreenViewModelRegistrationDataViewModelDataGetData) != (null);
                    if (registrationScreenViewModelRegistrationDataViewModelDataGetDataJavaLangObjectNull) {


                        registrationScreenViewModelRegistrationDataViewModelDataGetDataCoverPicture = registrationScreenViewModelRegistrationDataViewModelDataGetData.getCoverPicture();


                        // The cover picture itself is not checked. Once a Registration exists, the
                        // view model is called, with null when the Registration has no cover
                        // picture.
                        registrationScreenViewModel.onClickPictureToEdit(registrationScreenViewModelRegistrationDataViewModelDataGetDataCoverPicture);
                    }
                }
            }
        }
    }
    // dirty flag
    // bit 0: registration data, bit 1: view model, bit 2: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
