/*
 * Binds the picture block to mUserViewModel. From the view model's user LiveData it sets the
 * online marker's visibility and loads the small cover into the picture, and a click on the root
 * layout calls onClickOnPicture. The constructor maps four view slots, creates the click callback,
 * then invalidates all flags so the first bind attaches the listener. Changes to the LiveData
 * arrive as local field 0 and set bit 0x1. executeBindings takes and clears the flags under the
 * lock, then reads the chain with null checks.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;

public class UserListPictureBlocBindingImpl extends UserListPictureBlocBinding implements com.zenneto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up through this table, into slot 3; the constructor reads
        // slots 0 to 2 as the root, the picture and the online marker.
        sViewsWithIds.put(R.id.item_picture_container, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1; its clicks come back through
     * _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback14;

    public UserListPictureBlocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserListPictureBlocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.zenneto.ui.base.customView.RoundedLayout) bindings[3]
            );
        this.itemOnline.setTag(null);
        this.itemPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback14 = new com.zenneto.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the click listener, and it also falls in
                // the 0x7 mask, so this forces the full bind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so no variable can be set through this method.
        return false;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the user or its summary is null. Since 0 is View.VISIBLE, the online marker
        // is then shown.
        int userViewModelUserSummaryOnlineVisibility = 0;
        java.lang.String userViewModelUserBinding = null;
        com.zenneto.data.user.user.UserSummary userViewModelUserSummary = null;
        androidx.lifecycle.LiveData<com.zenneto.data.user.User> userViewModelUser = null;
        com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;
        com.zenneto.data.user.User userViewModelUser1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (userViewModel != null) {
                    // read userViewModel.user
                    userViewModelUser = userViewModel.getUser();
                }
                // Observes the current view model's user LiveData as local field 0, even when it
                // is null.
                updateLiveDataRegistration(0, userViewModelUser);


                if (userViewModelUser != null) {
                    // read userViewModel.user.getValue()
                    userViewModelUser1 = userViewModelUser.getValue();
                }


                if (userViewModelUser1 != null) {
                    // read userViewModel.user.getValue().getCoverSmall()
                    userViewModelUserBinding = userViewModelUser1.getCoverSmall();
                    // read userViewModel.user.getValue().getSummary()
                    userViewModelUserSummary = userViewModelUser1.getSummary();
                }


                if (userViewModelUserSummary != null) {
                    // read userViewModel.user.getValue().summary.onlineVisibility
                    userViewModelUserSummaryOnlineVisibility = userViewModelUserSummary.getOnlineVisibility();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemOnline.setVisibility(userViewModelUserSummaryOnlineVisibility);
            com.zenneto.helper.glide.GlideHelperKt.loadImage(this.itemPicture, userViewModelUserBinding);
        }
        // Only invalidateAll sets 0x4. LiveData updates (0x1) refresh the image and the marker but
        // do not set the listener again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    /**
     * sourceId is not checked. The view model is read at click time, so the click reaches
     * whichever model is current, and nothing happens if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // userViewModel != null
        boolean userViewModelJavaLangObjectNull = false;
        // userViewModel
        com.zenneto.ui.user.UserViewModel userViewModel = mUserViewModel;



        userViewModelJavaLangObjectNull = (userViewModel) != (null);
        if (userViewModelJavaLangObjectNull) {



            userViewModel.onClickOnPicture();
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel.user
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
