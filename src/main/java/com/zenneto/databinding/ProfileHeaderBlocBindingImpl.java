/*
 * Binds a User LiveData, a from string and a ProfileActionListener onto a profile header with a
 * picture pager, a freemium cover, an id text, an online marker and hashtags. Each setter stores
 * its value, sets its dirty bit and requests a rebind. executeBindings later takes a snapshot of
 * the bits, clears them and refreshes only the views whose inputs changed. Five click callbacks
 * are created once and forward by source id to _internalCallbackOnClick, which reads the current
 * listener and from at click time. The user LiveData is observed as local field 0, so a change to
 * its value also marks the user dirty through onFieldChange.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;

public class ProfileHeaderBlocBindingImpl extends ProfileHeaderBlocBinding implements com.zenneto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only pager_indicator has an explicit ID mapping, to binding slot 10; the other views are
        // located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.pager_indicator, 10);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public ProfileHeaderBlocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, which the other constructor reads
        // by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProfileHeaderBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is just the user LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.talravan.pagerindicator.PagerIndicator) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.zenneto.ui.base.customView.ViewPagerClickableLooping) bindings[1]
            );
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.blocProfileHeader.setTag(null);
        this.btnToEditPicture.setTag(null);
        this.coverFreemium.setTag(null);
        this.pagerNextPicture.setTag(null);
        this.pagerPreviousPicture.setTag(null);
        this.pagerToGallery.setTag(null);
        this.profileHashtags.setTag(null);
        this.profileId.setTag(null);
        this.profileOnline.setTag(null);
        this.profilePagerPictures.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenneto.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.zenneto.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.zenneto.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.zenneto.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.zenneto.generated.callback.OnClickListener(this, 2);
        // Sets the 0x8 flag so that the first executeBindings pass runs every block, including the
        // one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because every mask in
                // executeBindings (0x8, 0x9 and 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.zenneto.data.user.User> User) {
        // Moves observation from any previous LiveData to this one under local field id 0, so
        // later value changes arrive in onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.zenneto.data.user.User>) User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setProfileActionListener(@Nullable com.zenneto.ui.profile.ProfileActionListener ProfileActionListener) {
        // No view reads the listener during binding, so its bit 0x2 is in no executeBindings mask.
        // Clicks pick up a new listener straight from this field.
        this.mProfileActionListener = ProfileActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFrom(@Nullable java.lang.String From) {
        // from feeds isViewPagerVisible, so its bit 0x4 is part of mask 0xd. The click callbacks
        // also read it at click time.
        this.mFrom = From;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user LiveData, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData<com.zenneto.data.user.User>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(androidx.lifecycle.LiveData<com.zenneto.data.user.User> User, int fieldId) {
        // Only fieldId 0 marks the user dirty; any other field id returns false.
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
        // The flags are read and reset under the same lock the setters use. A change made while
        // the views are being updated therefore sets a fresh bit for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSummaryIdProfile = null;
        androidx.lifecycle.LiveData<com.zenneto.data.user.User> userLiveData = mUser;
        java.util.ArrayList<java.lang.String> userPicturesLarge = null;
        java.lang.String from = mFrom;
        java.lang.String userCoverLarge = null;
        boolean booleanPreviewFreemiumProfile = false;
        boolean booleanBtnPicturesProfile = false;
        boolean userViewPagerVisible = false;
        int userSummaryIntVisibleOnlineProfile = 0;
        boolean booleanEditPictureProfile = false;
        com.zenneto.data.user.User userRoot = null;
        com.zenneto.data.user.user.UserSummary userSummary = null;
        boolean userSummaryBooleanShowHashtags = false;

        // Mask 0xd covers user, from or a full refresh. For example, after setFrom alone the flags
        // are 0x4. 0x4 & 0xd runs this block and re-evaluates pager visibility, while 0x4 & 0x9 is
        // 0, so the summary values are not read and the views they drive keep their values.
        if ((dirtyFlags & 0xdL) != 0) {



                if (userLiveData != null) {
                    // read user.getValue()
                    userRoot = userLiveData.getValue();
                }


                // With a null LiveData or a null value the defaults stand: no pictures and the
                // pager not visible. That makes booleanPreviewFreemiumProfile true, so the cover
                // is shown and the pager hidden.
                if (userRoot != null) {
                    // read user.picturesLarge
                    userPicturesLarge = userRoot.getPicturesLarge();
                    // read user.isViewPagerVisible(from)
                    userViewPagerVisible = userRoot.isViewPagerVisible(from);
                }
            // read !user.isViewPagerVisible(from)
            booleanPreviewFreemiumProfile = !userViewPagerVisible;

            // The summary-driven values depend only on the user, not on from, so mask 0x9 leaves
            // out bit 0x4.
            if ((dirtyFlags & 0x9L) != 0) {

                if (userRoot != null) {
                    // read user.summary
                    userSummary = userRoot.getSummary();
                    // read user.isPicturesControlVisible()
                    booleanEditPictureProfile = userRoot.isPicturesControlVisible();
                    // read user.idAtStringFormat
                    userSummaryIdProfile = userRoot.getIdAtStringFormat();
                    // read user.isEditVisibility()
                    booleanBtnPicturesProfile = userRoot.isEditVisibility();
                    // read user.getCoverLarge()
                    userCoverLarge = userRoot.getCoverLarge();
                }


                if (userSummary != null) {
                    // read user.summary.onlineVisibility
                    userSummaryIntVisibleOnlineProfile = userSummary.getOnlineVisibility();
                    // read user.summary.isHashtagsVisible()
                    userSummaryBooleanShowHashtags = userSummary.isHashtagsVisible();
                }
            }
        }

        // Listeners are attached only on a full refresh, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnToEditPicture.setOnClickListener(mCallback12);
            this.coverFreemium.setOnClickListener(mCallback8);
            this.pagerNextPicture.setOnClickListener(mCallback11);
            this.pagerPreviousPicture.setOnClickListener(mCallback9);
            this.pagerToGallery.setOnClickListener(mCallback10);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            com.zenneto.helper.BindingHelperKt.setVisibility(this.btnToEditPicture, booleanBtnPicturesProfile);
            com.zenneto.helper.picture.coil.CoilHelperKt.loadWithCoil(this.coverFreemium, userCoverLarge, true, null, false, true);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.pagerNextPicture, booleanEditPictureProfile);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.pagerPreviousPicture, booleanEditPictureProfile);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.profileHashtags, userSummaryBooleanShowHashtags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileId, userSummaryIdProfile);
            // The value is passed straight to setVisibility, so getOnlineVisibility must return a
            // View visibility constant. With no user or summary the value stays 0, which is
            // View.VISIBLE.
            this.profileOnline.setVisibility(userSummaryIntVisibleOnlineProfile);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The cover and the pager get opposite visibility, both derived from
            // isViewPagerVisible(from).
            com.zenneto.helper.BindingHelperKt.setVisibility(this.coverFreemium, booleanPreviewFreemiumProfile);
            com.zenneto.helper.BindingHelperKt.setVisibility(this.profilePagerPictures, userViewPagerVisible);
            // The same preview flag goes to the pager adapter binding along with the large
            // pictures list, which is null when there is no user.
            com.zenneto.ui.picture.PicturesViewPagerAdapterKt.bindAdapter(this.profilePagerPictures, this.pagerIndicator, userPicturesLarge, true, booleanPreviewFreemiumProfile);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.zenneto.ui.profile.ProfileActionListener androidProfileActionListenerOnClickOnCoverFreemium = mProfileActionListener;

                boolean androidProfileActionListenerOnClickOnCoverFreemiumJavaLangObjectNull = false;


                androidProfileActionListenerOnClickOnCoverFreemiumJavaLangObjectNull = (androidProfileActionListenerOnClickOnCoverFreemium) != (null);
                if (androidProfileActionListenerOnClickOnCoverFreemiumJavaLangObjectNull) {



                    androidProfileActionListenerOnClickOnCoverFreemium.onClickOnCoverFreemium();
                }
                break;
            }
            // Cases 4, 3 and 2 pass the current from to the listener; cases 1 and 5 call methods
            // that take no argument.
            case 4: {
                java.lang.String from = mFrom;
                com.zenneto.ui.profile.ProfileActionListener androidProfileActionListenerOnClickOnNextPicture = mProfileActionListener;

                boolean androidProfileActionListenerOnClickOnNextPictureJavaLangObjectNull = false;


                androidProfileActionListenerOnClickOnNextPictureJavaLangObjectNull = (androidProfileActionListenerOnClickOnNextPicture) != (null);
                if (androidProfileActionListenerOnClickOnNextPictureJavaLangObjectNull) {




                    androidProfileActionListenerOnClickOnNextPicture.onClickOnNextPicture(from);
                }
                break;
            }
            case 5: {
                com.zenneto.ui.profile.ProfileActionListener androidProfileActionListenerOnClickOnEditPicture = mProfileActionListener;

                boolean androidProfileActionListenerOnClickOnEditPictureJavaLangObjectNull = false;


                androidProfileActionListenerOnClickOnEditPictureJavaLangObjectNull = (androidProfileActionListenerOnClickOnEditPicture) != (null);
                if (androidProfileActionListenerOnClickOnEditPictureJavaLangObjectNull) {



                    androidProfileActionListenerOnClickOnEditPicture.onClickOnEditPicture();
                }
                break;
            }
            case 3: {
                java.lang.String from = mFrom;
                com.zenneto.ui.profile.ProfileActionListener androidProfileActionListenerOnClickOnGallery = mProfileActionListener;

                boolean androidProfileActionListenerOnClickOnGalleryJavaLangObjectNull = false;


                androidProfileActionListenerOnClickOnGalleryJavaLangObjectNull = (androidProfileActionListenerOnClickOnGallery) != (null);
                if (androidProfileActionListenerOnClickOnGalleryJavaLangObjectNull) {




                    androidProfileActionListenerOnClickOnGallery.onClickOnGallery(from);
                }
                break;
            }
            case 2: {
                java.lang.String from = mFrom;
                com.zenneto.ui.profile.ProfileActionListener androidProfileActionListenerOnClickOnPreviousPicture = mProfileActionListener;

                boolean androidProfileActionListenerOnClickOnPreviousPictureJavaLangObjectNull = false;


                androidProfileActionListenerOnClickOnPreviousPictureJavaLangObjectNull = (androidProfileActionListenerOnClickOnPreviousPicture) != (null);
                if (androidProfileActionListenerOnClickOnPreviousPictureJavaLangObjectNull) {




                    androidProfileActionListenerOnClickOnPreviousPicture.onClickOnPreviousPicture(from);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): profileActionListener
        flag 2 (0x4L): from
        flag 3 (0x8L): null
    flag mapping end*/
}
