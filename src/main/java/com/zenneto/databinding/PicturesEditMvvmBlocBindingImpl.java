/*
 * Binds the picture-editing block of a screen to a PictureScreenViewModel. It walks from the model
 * through its picture data model and account view model to the account LiveData, then pushes the
 * account's values into the cover image, picture list, loader, smart-choice switch and text
 * blocks. Three dirty bits drive the work: 0x1 when the observed account LiveData changes, 0x2
 * when a new view model is set, and 0x4 for a full invalidation. Setters and change callbacks set
 * these bits under the object's lock and request a rebind, and executeBindings later consumes
 * them. A click on the cover forwards to the view model's set-cover action.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.generated.callback.OnClickListener;

public class PicturesEditMvvmBlocBindingImpl extends PicturesEditMvvmBlocBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no expressions to slots 10 through 16 of the bindings
     * array, so they are found by id. Slots 0 through 9 hold the bound views located through their
     * layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_vertical_start, 10);
        sViewsWithIds.put(R.id.guideline_vertical_end, 11);
        sViewsWithIds.put(R.id.cover_background, 12);
        sViewsWithIds.put(R.id.cover_container, 13);
        sViewsWithIds.put(R.id.texts, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.smartchoice_title, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback21;

    /**
     * Builds the 17-slot view array from the root, using the layout tags and the id table, then
     * hands it to the array constructor.
     */
    public PicturesEditMvvmBlocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, matching the single observed slot 0 used for the account
     * LiveData. Each cast must agree with the view type at its slot, or construction throws
     * ClassCastException.
     */
    public PicturesEditMvvmBlocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zenneto.ui.base.customView.RoundedLayout) bindings[12]
            , (com.zenneto.ui.base.customView.RoundedLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zenneto.ui.base.customView.SwitchCompatCustom) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these bound views, now that they
        // are held in fields.
        this.blocPicturesEdit.setTag(null);
        this.cover.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picturesList.setTag(null);
        this.smartchoice.setTag(null);
        this.smartchoiceSwitch.setTag(null);
        this.textsBloc.setTag(null);
        this.textsNeedMorePictures.setTag(null);
        this.textsNoCover.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Leaves only the 0x4 bit pending, so the first executeBindings both fills every view and
        // attaches the cover click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 alone; because 0x4 lies inside the 0x7 mask, this
            // still refreshes every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPictureScreenViewModel(@Nullable com.zenneto.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        // The field is assigned outside the lock; only the flag update is synchronized. Bit 0x2
        // makes the next pass re-read the whole chain from the new model, which also moves the
        // slot 0 registration to that model's account LiveData.
        mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the account LiveData registered in executeBindings, is handled; any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePictureScreenViewModelPictureDataViewModelAccountViewModelAccount((androidx.lifecycle.LiveData<com.zenneto.data.user.account.Account>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureScreenViewModelPictureDataViewModelAccountViewModelAccount(androidx.lifecycle.LiveData<com.zenneto.data.user.account.Account> PictureScreenViewModelPictureDataViewModelAccountViewModelAccount, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true reports the binding as dirty. Example: a
        // new Account posted to the LiveData arrives as (0, liveData, 0) and sets 0x1. The next
        // pass then rebinds every view but skips the click listener, because 0x1 & 0x4 is 0.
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
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive whenever a link in the chain is null: no cover
        // URL, no picture list, false flags, and a text-bloc visibility of 0, which is
        // View.VISIBLE.
        java.lang.String pictureScreenViewModelAccountCoverSmall = null;
        boolean pictureScreenViewModelAccountIsEditPictureNeedMoreTextVisible = false;
        java.lang.Boolean pictureScreenViewModelAccountFeaturesSmartphotoUserEnabled = null;
        io.realm.kotlin.types.RealmList pictureScreenViewModelAccountUserPictures = null;
        int pictureScreenViewModelAccountEditPictureTextBlocVisibility = 0;
        boolean pictureScreenViewModelAccountIsPictureEditAvailable = false;
        boolean pictureScreenViewModelAccountIsPictureEditAvailableNot = false;
        com.zenneto.data.picture.PictureDataViewModel pictureScreenViewModelPictureDataViewModel = null;
        com.zenneto.data.user.User pictureScreenViewModelAccountUser = null;
        com.zenneto.data.user.user.UserSummary pictureScreenViewModelAccountUserSummary = null;
        androidx.lifecycle.LiveData<com.zenneto.data.user.account.Account> pictureScreenViewModelPictureDataViewModelAccount = null;
        com.zenneto.data.user.account.Account pictureScreenViewModelPictureDataViewModelAccountValue = null;
        com.zenneto.data.user.account.AccountFeatures pictureScreenViewModelAccountFeatures = null;
        com.zenneto.ui.user.account.AccountViewModel pictureScreenViewModelPictureDataViewModelAccountViewModel = null;
        com.zenneto.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        boolean pictureScreenViewModelAccountIsSmartChoiceVisible = false;
        boolean pictureScreenViewModelAccountIsEditPictureNoCoverTextVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPictureScreenViewModelAccountFeaturesSmartphotoUserEnabled = false;
        // Any of the bits 0x1, 0x2 or 0x4 requires walking the chain, and each step reads only
        // when the previous link is non-null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pictureScreenViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel
                    pictureScreenViewModelPictureDataViewModel = pictureScreenViewModel.getPictureDataViewModel();
                }


                if (pictureScreenViewModelPictureDataViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountViewModel
                    pictureScreenViewModelPictureDataViewModelAccountViewModel = pictureScreenViewModelPictureDataViewModel.getAccountViewModel();
                }


                if (pictureScreenViewModelPictureDataViewModelAccountViewModel != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountViewModel.account
                    pictureScreenViewModelPictureDataViewModelAccount = pictureScreenViewModelPictureDataViewModelAccountViewModel.getAccount();
                }

            // Ties local field 0 to whatever account LiveData the chain yields now, so its later
            // emissions reach onFieldChange. This runs on every pass through this branch, before
            // the value is read.
            updateLiveDataRegistration(0, pictureScreenViewModelPictureDataViewModelAccount);


                if (pictureScreenViewModelPictureDataViewModelAccount != null) {
                    // read pictureScreenViewModel.pictureDataViewModel.accountViewModel.account.getValue()
                    pictureScreenViewModelPictureDataViewModelAccountValue = pictureScreenViewModelPictureDataViewModelAccount.getValue();
                }


                if (pictureScreenViewModelPictureDataViewModelAccountValue != null) {
                    // read account.getValue().isEditPictureNeedMoreTextVisible()
                    pictureScreenViewModelAccountIsEditPictureNeedMoreTextVisible = pictureScreenViewModelPictureDataViewModelAccountValue.isEditPictureNeedMoreTextVisible();
                    // read account.getValue().getUser()
                    pictureScreenViewModelAccountUser = pictureScreenViewModelPictureDataViewModelAccountValue.getUser();
                    // read account.getValue().getFeatures()
                    pictureScreenViewModelAccountFeatures = pictureScreenViewModelPictureDataViewModelAccountValue.getFeatures();
                    // read account.getValue().getEditPictureTextBlocVisibility()
                    pictureScreenViewModelAccountEditPictureTextBlocVisibility = pictureScreenViewModelPictureDataViewModelAccountValue.getEditPictureTextBlocVisibility();
                    // read account.getValue().isPictureEditAvailable()
                    pictureScreenViewModelAccountIsPictureEditAvailable = pictureScreenViewModelPictureDataViewModelAccountValue.isPictureEditAvailable();
                    // read account.getValue().isSmartChoiceVisible()
                    pictureScreenViewModelAccountIsSmartChoiceVisible = pictureScreenViewModelPictureDataViewModelAccountValue.isSmartChoiceVisible();
                    // read account.getValue().isEditPictureNoCoverTextVisible()
                    pictureScreenViewModelAccountIsEditPictureNoCoverTextVisible = pictureScreenViewModelPictureDataViewModelAccountValue.isEditPictureNoCoverTextVisible();
                }


                if (pictureScreenViewModelAccountUser != null) {
                    // read account.getValue().getUser().getSummary()
                    pictureScreenViewModelAccountUserSummary = pictureScreenViewModelAccountUser.getSummary();
                    // read account.getValue().getUser().getCoverSmall()
                    pictureScreenViewModelAccountCoverSmall = pictureScreenViewModelAccountUser.getCoverSmall();
                }


                if (pictureScreenViewModelAccountFeatures != null) {
                    // read account.getValue().getFeatures().getSmartphotoUserEnabled()
                    pictureScreenViewModelAccountFeaturesSmartphotoUserEnabled = pictureScreenViewModelAccountFeatures.getSmartphotoUserEnabled();
                }

                // the loader shows while picture editing is not available
                pictureScreenViewModelAccountIsPictureEditAvailableNot = !pictureScreenViewModelAccountIsPictureEditAvailable;

                if (pictureScreenViewModelAccountUserSummary != null) {
                    // read account.getValue().getUser().getSummary().getPictures()
                    pictureScreenViewModelAccountUserPictures = pictureScreenViewModelAccountUserSummary.getPictures();
                }

                // safeUnbox turns a null smart-photo flag into false, so a missing features object
                // or flag leaves the switch unchecked.
                androidxDatabindingViewDataBindingSafeUnboxPictureScreenViewModelAccountFeaturesSmartphotoUserEnabled = androidx.databinding.ViewDataBinding.safeUnbox(pictureScreenViewModelAccountFeaturesSmartphotoUserEnabled);
        }
        // Example with no view model set: isPictureEditAvailable stays false, so the loader
        // receives true, the cover gets a null URL, bindViewModels gets a null model and a null
        // list, and textsBloc is given visibility 0.
        if ((dirtyFlags & 0x7L) != 0) {
            com.zenneto.helper.BindingHelperKt.setVisibility(this.blocPicturesEdit, pictureScreenViewModelAccountIsPictureEditAvailable);
            com.zenneto.helper.glide.GlideHelperKt.loadImage(this.cover, pictureScreenViewModelAccountCoverSmall, true, true);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.loader, pictureScreenViewModelAccountIsPictureEditAvailableNot);
            com.zenneto.ui.user.account.edit.PictureAdapterKt.bindViewModels(this.picturesList, pictureScreenViewModel, pictureScreenViewModelAccountUserPictures);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.smartchoice, pictureScreenViewModelAccountIsSmartChoiceVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smartchoiceSwitch, androidxDatabindingViewDataBindingSafeUnboxPictureScreenViewModelAccountFeaturesSmartphotoUserEnabled);
            // Applies the account's int visibility directly rather than going through the boolean
            // helper used for the other views.
            this.textsBloc.setVisibility(pictureScreenViewModelAccountEditPictureTextBlocVisibility);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.textsNeedMorePictures, pictureScreenViewModelAccountIsEditPictureNeedMoreTextVisible);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.textsNoCover, pictureScreenViewModelAccountIsEditPictureNoCoverTextVisible);
        }
        // The click listener never changes, so it is attached only on a full invalidation, not on
        // every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cover.setOnClickListener(mCallback21);
        }
    }

    /**
     * sourceId is ignored because mCallback21 is the only callback routed here. A click while no
     * view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pictureScreenViewModel
        com.zenneto.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        // pictureScreenViewModel != null
        boolean pictureScreenViewModelJavaLangObjectNull = false;



        pictureScreenViewModelJavaLangObjectNull = (pictureScreenViewModel) != (null);
        if (pictureScreenViewModelJavaLangObjectNull) {


            pictureScreenViewModel.onClickOnSetCover();
        }
    }
}
