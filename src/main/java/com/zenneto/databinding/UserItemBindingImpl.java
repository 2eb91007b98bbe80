/*
 * Keeps the user_item views in sync with a UserViewModel and routes clicks back to it. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and recomputes only the views that depend on them. The view model's user
 * LiveData is observed as local field 0, so a new User value sets its own bit through
 * onFieldChange. Four click listeners share one dispatch method keyed by a source id, and they
 * read the view model and user type at click time.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adopteunmec.androidit.R;

public class UserItemBindingImpl extends UserItemBinding implements com.zenneto.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 of the bindings array is filled by this id lookup and becomes itemPictureFilter;
        // it is the one view whose tag the constructor leaves alone.
        sViewsWithIds.put(R.id.item_picture_filter, 8);
    }
    // listeners
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;

    public UserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots from the root; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the user LiveData at index 0. Slot order
        // here fixes which view becomes which field; for example, bindings[0] is the root layout.
        super(bindingComponent, root, 1
            , (com.zenneto.ui.base.customView.LottieAnimationViewCustom) bindings[5]
            , (com.zenneto.ui.base.customView.LottieAnimationViewCustom) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemAuthorize.setTag(null);
        this.itemCharm.setTag(null);
        this.itemOnline.setTag(null);
        this.itemPicture.setTag(null);
        this.itemPseudo.setTag(null);
        this.itemThread.setTag(null);
        this.itemUserInfo.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenneto.generated.callback.OnClickListener(this, 3);
        // Source ids link each listener to a case in _internalCallbackOnClick: 1 for mCallback4, 2
        // for mCallback5, 3 for mCallback6 and 4 for mCallback7.
        mCallback4 = new com.zenneto.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.zenneto.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zenneto.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is the only bit that reattaches listeners, and
                // it lies in both 0x1b and 0x13, so every view is rebound.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for ids this layout does not own; each accepted id is the same one its setter
     * later notifies.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setUserViewModel((com.zenneto.ui.user.UserViewModel) variable);
        }
        else if (33 == variableId) {
            setUserType((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setMeBoy((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable com.zenneto.ui.user.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setUserType(@Nullable java.lang.String UserType) {
        this.mUserType = UserType;
        synchronized(this) {
            // 0x4 is in neither mask used by executeBindings, so a new userType redraws nothing;
            // it is read only when the charm or authorize view is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setMeBoy(@Nullable java.lang.Boolean MeBoy) {
        this.mMeBoy = MeBoy;
        synchronized(this) {
            // 0x8 is in 0x1b but not in 0x13, so a new meBoy recomputes only the three button
            // visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUser((androidx.lifecycle.LiveData<com.zenneto.data.user.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelUser(androidx.lifecycle.LiveData<com.zenneto.data.user.User> UserViewModelUser, int fieldId) {
        switch (fieldId) {
            // Returning true tells the base class to rebind. Bit 0x1 is in both masks, so a new
            // User refreshes every user-derived view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when data is missing. A visibility of 0 equals View.VISIBLE, so with no
        // view model or no User the buttons and online view are shown, and the texts and image
        // source are null.
        java.lang.String userViewModelUserCoverSmall = null;
        int userViewModelUserAuthorizeButtonVisibility = 0;
        com.zenneto.data.user.user.UserSummary userViewModelUserSummary = null;
        androidx.lifecycle.LiveData<com.zenneto.data.user.User> userViewModelUser = null;
        int userViewModelUserCharmButtonVisibility = 0;
        java.lang.String userViewModelUserSummaryPseudo = null;
        java.lang.String userViewModelUserSummaryCity = null;
        int userViewModelUserOnlineVisibility = 0;
        com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
        int userViewModelUserThreadButtonVisibility = 0;
        java.lang.Boolean meBoy = mMeBoy;
        com.zenneto.data.user.User userViewModelUserValue = null;


        // Worked case: after setMeBoy alone, dirtyFlags is 0x8. 0x8 & 0x1b is nonzero, so this
        // block runs, but 0x8 & 0x13 is 0, so the inner block is skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.user
                    userViewModelUser = userViewModel.getUser();
                }
            // Runs even for a null view model, so observation follows whichever LiveData is
            // current; it precedes getValue so later emissions reach onFieldChange.
            updateLiveDataRegistration(0, userViewModelUser);

                if (userViewModelUser != null) {
                    // read userViewModel.user.getValue()
                    userViewModelUserValue = userViewModelUser.getValue();
                }

                // safeUnbox turns a null meBoy into false before it reaches the visibility
                // getters.
                if (userViewModelUserValue != null) {
                    // read userViewModel.user.getAuthorizeButtonVisibility(meBoy)
                    userViewModelUserAuthorizeButtonVisibility = userViewModelUserValue.getAuthorizeButtonVisibility(safeUnbox(meBoy));
                    // read userViewModel.user.getThreadButtonVisibility(meBoy)
                    userViewModelUserThreadButtonVisibility = userViewModelUserValue.getThreadButtonVisibility(safeUnbox(meBoy));
                    // read userViewModel.user.getCharmButtonVisibility(meBoy)
                    userViewModelUserCharmButtonVisibility = userViewModelUserValue.getCharmButtonVisibility(safeUnbox(meBoy));
                }

                if ((dirtyFlags & 0x13L) != 0) {

                        if (userViewModelUserValue != null) {
                            // read userViewModel.user.coverSmall
                            userViewModelUserCoverSmall = userViewModelUserValue.getCoverSmall();
                            // read userViewModel.user.summary
                            userViewModelUserSummary = userViewModelUserValue.getSummary();
                        }

                        if (userViewModelUserSummary != null) {
                            // read userViewModel.user.summary.pseudo
                            userViewModelUserSummaryPseudo = userViewModelUserSummary.getPseudo();
                            // read userViewModel.user.summary.city
                            userViewModelUserSummaryCity = userViewModelUserSummary.getCity();
                            // read userViewModel.user.summary.onlineVisibility
                            userViewModelUserOnlineVisibility = userViewModelUserSummary.getOnlineVisibility();
                        }
                }
            }

        // Listeners are attached only on a full refresh; ordinary changes need no reattachment
        // because the callbacks read state when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemAuthorize.setOnClickListener(mCallback5);
            this.itemCharm.setOnClickListener(mCallback6);
            this.itemThread.setOnClickListener(mCallback7);
            this.layout.setOnClickListener(mCallback4);
        }
        // Uses the same mask as the computation above; with any other mask, views could be set
        // from defaults left unchanged when that block was skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.itemAuthorize.setVisibility(userViewModelUserAuthorizeButtonVisibility);
            this.itemCharm.setVisibility(userViewModelUserCharmButtonVisibility);
            this.itemThread.setVisibility(userViewModelUserThreadButtonVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.itemOnline.setVisibility(userViewModelUserOnlineVisibility);
            com.zenneto.helper.glide.GlideHelperKt.loadImage(this.itemPicture, userViewModelUserCoverSmall, this.itemPictureFilter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPseudo, userViewModelUserSummaryPseudo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUserInfo, userViewModelUserSummaryCity);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mUserViewModel at click time and does nothing when it is null; cases 2
        // and 3 also pass the clicked view and the current mUserType.
        switch(sourceId) {
            case 3: {
                com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
                // userViewModel != null
                boolean userViewModelJavaLangObjectNull = false;
                // userType
                java.lang.String userType = mUserType;

                userViewModelJavaLangObjectNull = (userViewModel) != (null);
                if (userViewModelJavaLangObjectNull) {

                    userViewModel.onClickOnCharm(itemCharm, userType);
                }
                break;
            }
            case 1: {
                com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
                // userViewModel != null
                boolean userViewModelJavaLangObjectNull = false;

                userViewModelJavaLangObjectNull = (userViewModel) != (null);
                if (userViewModelJavaLangObjectNull) {

                    userViewModel.onClickOnUser();
                }
                break;
            }
            case 4: {
                com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
                // userViewModel != null
                boolean userViewModelJavaLangObjectNull = false;

                userViewModelJavaLangObjectNull = (userViewModel) != (null);
                if (userViewModelJavaLangObjectNull) {

                    userViewModel.onClickOnThread();
                }
                break;
            }
            case 2: {
                com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
                // userViewModel != null
                boolean userViewModelJavaLangObjectNull = false;
                // userType
                java.lang.String userType = mUserType;

                userViewModelJavaLangObjectNull = (userViewModel) != (null);
                if (userViewModelJavaLangObjectNull) {

                    userViewModel.onClickOnAuthorize(itemAuthorize, userType);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
