/*
 * Binds the cover, switch, loader and text views to a PictureScreenViewModel. The constructor
 * resolves the views from the inflated root into the base class fields. After that, every change
 * is recorded as a bit in mDirtyFlags and applied later by executeBindings. Bits are set by
 * setPictureScreenViewModel, by the two LiveData observers that reach onFieldChange, and by
 * invalidateAll. executeBindings takes and clears the bits under the object lock, walks the view
 * model chain down to the picture data and the account data, re-registers both LiveData sources
 * and updates only the view groups whose bits are set. A cover click returns through
 * _internalCallbackOnClick, which walks the same chain and passes the user's cover to the view
 * model.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

/**
 * Implementing the Listener lets the single callback object mCallback7 send cover clicks back into
 * this binding.
 */
public class PicturesEditBlocBindingImpl extends PicturesEditBlocBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 14 are found through this id table. Slots 0 to 8 are the root and the views whose
     * tags the constructor clears, and all of them except the root receive values in
     * executeBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the second constructor casts, for example
        // slot 13 becomes coverContainer and slot 14 smartchoiceTitle.
        sViewsWithIds.put(R.id.pictures_edit_bloc, 9);
        sViewsWithIds.put(R.id.guideline_vertical_start, 10);
        sViewsWithIds.put(R.id.guideline_vertical_end, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.cover_container, 13);
        sViewsWithIds.put(R.id.smartchoice_title, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback7;

    /**
     * 15 is the size of the bindings array, one entry for each index 0 to 14 used by the next
     * constructor.
     */
    public PicturesEditBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with the slot the view was placed in; a mismatched type fails
     * with ClassCastException.
     */
    public PicturesEditBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 follows the picture data LiveData and slot 1 the account data
        // LiveData, matching updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.talravan.ui.base.customView.RoundedLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.talravan.ui.base.customView.SwitchCompatCustom) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Each view that was placed by tag has its tag reset to null once its slot is filled.
        this.cover.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartchoice.setTag(null);
        this.smartchoiceSwitch.setTag(null);
        this.texts.setTag(null);
        this.textsBloc.setTag(null);
        this.textsNeedMorePictures.setTag(null);
        this.textsNoCover.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // mCallback7 already exists at this point, so the first pass can attach it. The initial
        // bind bit is part of every mask in executeBindings, so that pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending bits are replaced by 0x8 alone. That
                // still runs every group, because 0x8 lies inside masks 0xe, 0xd and 0x8.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which is the only place the bits are
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 19, the same id the setter passes to notifyPropertyChanged, is accepted. Any other
     * id changes nothing and returns false. A value of the wrong type for id 19 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPictureScreenViewModel((com.talravan.ui.picture.PictureScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureScreenViewModel(com.talravan.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        this.mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xd, so a new model recomputes both groups and moves
            // both LiveData observations onto the new model's sources. The click listener, gated
            // only by 0x8, is left attached.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 19 changed, then schedules the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePictureScreenViewModelPictureDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.picture.PictureDataViewModel.PictureData>) object, fieldId);
            case 1 :
                return onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureScreenViewModelPictureDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.picture.PictureDataViewModel.PictureData> PictureScreenViewModelPictureDataViewModelData, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1, which only the 0xd picture group reads, so a
        // picture data emission refreshes the loader and the texts container without touching the
        // account views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePictureScreenViewModelPictureDataViewModelAccountDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> PictureScreenViewModelPictureDataViewModelAccountDataViewModelData, int fieldId) {
        // Bit 0x2 is read only by the 0xe group: the cover image, the smartchoice visibility, the
        // switch and the three text views.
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
        // Copies and clears the bits under the same lock the setters use. A change that lands
        // while this pass runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A null anywhere in the chain therefore leaves a
        // null cover string, an unchecked switch and false for every visibility flag.
        java.lang.String coverSmallGetData = null;
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModel = null;
        androidx.lifecycle.LiveData<com.talravan.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = null;
        com.talravan.data.account.Account pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData = null;
        java.lang.Boolean smartphotoUserEnabled = null;
        com.talravan.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        androidx.lifecycle.LiveData<com.talravan.data.picture.PictureDataViewModel.PictureData> pictureScreenViewModelPictureDataViewModelData = null;
        boolean pictureScreenViewModelPictureDataViewModelDataHasPictureConfig = false;
        boolean pictureScreenViewModelPictureDataViewModelDataHasNoPictureConfig = false;
        com.talravan.data.picture.PictureDataViewModel.PictureData pictureScreenViewModelPictureDataViewModelDataGetData = null;
        boolean safeUnboxSmartphotoUserEnabled = false;
        boolean accountEditPictureTextBlocVisible = false;
        com.talravan.data.user.User pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser = null;
        boolean accountEditPictureNeedMoreTextVisible = false;
        com.talravan.data.account.AccountFeatures pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetFeatures = null;
        boolean accountIsSmartChoiceVisible = false;
        boolean accountEditPictureNoCoverTextVisible = false;

        // 0xf covers every bit. pictureDataViewModel is read once here and shared by both groups
        // below.
        if ((dirtyFlags & 0xfL) != 0) {



                if (pictureScreenViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel
                    pictureScreenViewModelPictureDataViewModel = pictureScreenViewModel.getPictureDataViewModel();
                }

            // Entered for bits 0x2, 0x4 or 0x8. Example: an account emission alone gives
            // dirtyFlags 0x2, and 0x2 & 0xe = 0x2 so this block runs, while 0x2 & 0xd = 0 so the
            // picture group is skipped.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (pictureScreenViewModelPictureDataViewModel != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModel = pictureScreenViewModelPictureDataViewModel.getAccountDataViewModel();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModel != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = pictureScreenViewModelPictureDataViewModelAccountDataViewModel.getData();
                    }
                    // Registers slot 1 on whichever LiveData this pass found, null included, so
                    // later account emissions arrive through onFieldChange case 1.
                    updateLiveDataRegistration(1, pictureScreenViewModelPictureDataViewModelAccountDataViewModelData);


                    // getValue returns the current value without waiting; it is null until the
                    // LiveData has been given a value.
                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData()
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData = pictureScreenViewModelPictureDataViewModelAccountDataViewModelData.getValue();
                    }


                    // The six reads below all use the same Account, and each keeps its false or
                    // null default when that Account is null.
                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().editPictureNeedMoreTextVisible
                        accountEditPictureNeedMoreTextVisible = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.isEditPictureNeedMoreTextVisible();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().isSmartChoiceVisible
                        accountIsSmartChoiceVisible = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.isSmartChoiceVisible();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().user
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.getUser();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().features
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetFeatures = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.getFeatures();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().editPictureNoCoverTextVisible
                        accountEditPictureNoCoverTextVisible = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.isEditPictureNoCoverTextVisible();
                    }


                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().editPictureTextBlocVisible
                        accountEditPictureTextBlocVisible = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.isEditPictureTextBlocVisible();
                    }


                    // The image shows coverSmall, while the click handler sends the user's cover.
                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().user.coverSmall
                        coverSmallGetData = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser.getCoverSmall();
                    }


                    // The boxed Boolean can be null from a missing features object or from the
                    // getter. safeUnbox then turns null into false, so the switch is set unchecked
                    // instead of throwing on unboxing.
                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetFeatures != null) {
                        // read pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().features.smartphotoUserEnabled
                        smartphotoUserEnabled = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetFeatures.getSmartphotoUserEnabled();
                    }


                    // read ViewDataBinding.safeUnbox(pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().features.smartphotoUserEnabled)
                    safeUnboxSmartphotoUserEnabled = ViewDataBinding.safeUnbox(smartphotoUserEnabled);
            }

                // Entered for bits 0x1, 0x4 or 0x8, that is mask 0xd.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (pictureScreenViewModelPictureDataViewModel != null) {
                            // read pictureScreenViewModel.pictureDataViewModel.data
                            pictureScreenViewModelPictureDataViewModelData = pictureScreenViewModelPictureDataViewModel.getData();
                        }
                        // Slot 0 follows the picture data LiveData in the same way that slot 1
                        // follows the account data.
                        updateLiveDataRegistration(0, pictureScreenViewModelPictureDataViewModelData);


                        if (pictureScreenViewModelPictureDataViewModelData != null) {
                            // read pictureScreenViewModel.pictureDataViewModel.data.getData()
                            pictureScreenViewModelPictureDataViewModelDataGetData = pictureScreenViewModelPictureDataViewModelData.getValue();
                        }


                        // The negation below is computed outside this null check. Missing picture
                        // data therefore gives true for the loader and false for texts.
                        if (pictureScreenViewModelPictureDataViewModelDataGetData != null) {
                            // read pictureScreenViewModel.pictureDataViewModel.data.getData().hasPictureConfig
                            pictureScreenViewModelPictureDataViewModelDataHasPictureConfig = pictureScreenViewModelPictureDataViewModelDataGetData.hasPictureConfig();
                        }


                    // read !pictureScreenViewModel.pictureDataViewModel.data.getData().hasPictureConfig
                    pictureScreenViewModelPictureDataViewModelDataHasNoPictureConfig = !pictureScreenViewModelPictureDataViewModelDataHasPictureConfig;
                }
        }
        // The listener is attached only on the initial bind or after invalidateAll. A new view
        // model needs no new listener, because the callback reads mPictureScreenViewModel at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cover.setOnClickListener(mCallback7);
        }
        // The mask matches the one that computed these values, so the views never receive defaults
        // from a group that was skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            // coverSmallGetData is null whenever any link of the chain is missing, and it is
            // passed on unchanged.
            com.talravan.helper.picture.coil.CoilHelperKt.loadWithCoil(this.cover, coverSmallGetData, false, null, false, false);
            com.talravan.helper.BindingHelperKt.setVisibility(this.smartchoice, accountIsSmartChoiceVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smartchoiceSwitch, safeUnboxSmartphotoUserEnabled);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsBloc, accountEditPictureTextBlocVisible);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsNeedMorePictures, accountEditPictureNeedMoreTextVisible);
            com.talravan.helper.BindingHelperKt.setVisibility(this.textsNoCover, accountEditPictureNoCoverTextVisible);
        }
        // Example: a value whose hasPictureConfig is true gives the loader false and texts true.
        // With no value, or with hasPictureConfig false, the two are swapped.
        if ((dirtyFlags & 0xdL) != 0) {

            com.talravan.helper.BindingHelperKt.setVisibility(this.loader, pictureScreenViewModelPictureDataViewModelDataHasNoPictureConfig);
            com.talravan.helper.BindingHelperKt.setVisibility(this.texts, pictureScreenViewModelPictureDataViewModelDataHasPictureConfig);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pictureScreenViewModel
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        // pictureScreenViewModel != null
        boolean pictureScreenViewModelJavaLangObjectNull = false;
        // pictureScreenViewModel.pictureDataViewModel != null
        boolean pictureScreenViewModelPictureDataViewModelJavaLangObjectNull = false;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel != null
        boolean pictureScreenViewModelPictureDataViewModelAccountDataViewModelJavaLangObjectNull = false;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData() != null
        boolean pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataJavaLangObjectNull = false;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data != null
        boolean pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataJavaLangObjectNull = false;
        // pictureScreenViewModel.pictureDataViewModel
        com.talravan.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModel = null;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData()
        com.talravan.data.account.Account pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData = null;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data
        androidx.lifecycle.LiveData<com.talravan.data.account.Account> pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = null;
        // pictureScreenViewModel.pictureDataViewModel.accountDataViewModel.data.getData().user
        com.talravan.data.user.User pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser = null;



        // Each link is tested before its next getter is called. A null model, data view model,
        // account view model, LiveData, value or user makes the click do nothing.
        pictureScreenViewModelJavaLangObjectNull = (pictureScreenViewModel) != (null);
        if (pictureScreenViewModelJavaLangObjectNull) {


            pictureScreenViewModelPictureDataViewModel = pictureScreenViewModel.getPictureDataViewModel();

            pictureScreenViewModelPictureDataViewModelJavaLangObjectNull = (pictureScreenViewModelPictureDataViewModel) != (null);
            if (pictureScreenViewModelPictureDataViewModelJavaLangObjectNull) {


                pictureScreenViewModelPictureDataViewModelAccountDataViewModel = pictureScreenViewModelPictureDataViewModel.getAccountDataViewModel();

                pictureScreenViewModelPictureDataViewModelAccountDataViewModelJavaLangObjectNull = (pictureScreenViewModelPictureDataViewModelAccountDataViewModel) != (null);
                if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelJavaLangObjectNull) {


                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelData = pictureScreenViewModelPictureDataViewModelAccountDataViewModel.getData();

                    pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataJavaLangObjectNull = (pictureScreenViewModelPictureDataViewModelAccountDataViewModelData) != (null);
                    if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataJavaLangObjectNull) {


                        // Reads the account value at click time instead of reusing the last
                        // executeBindings result, so the cover sent is current even while a rebind
                        // is pending.
                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData = pictureScreenViewModelPictureDataViewModelAccountDataViewModelData.getValue();

                        pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataJavaLangObjectNull = (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData) != (null);
                        if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataJavaLangObjectNull) {


                            pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser = pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetData.getUser();


                            if (pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser != null) {
                                // Passes the user's full cover, not coverSmall. sourceId is not
                                // checked, because this binding creates only one callback.
                                pictureScreenViewModel.onClickPictureToEdit(pictureScreenViewModelPictureDataViewModelAccountDataViewModelDataGetDataGetUser.getCover());
                            }
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    // bit 0: picture data, bit 1: account data, bit 2: view model, bit 3: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
