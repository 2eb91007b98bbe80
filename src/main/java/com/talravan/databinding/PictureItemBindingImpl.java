/*
 * Renders one UserPicture cell. It loads the small URL into the image with loadWithCoil. Each of
 * the picture's valid and cover flags drives two views through setVisibility, one view receiving
 * the flag and the other its negation. A tap on the root calls onClickPictureToEdit with the
 * current picture. Setting the picture marks 0x1, the view model 0x2, and invalidateAll 0x4.
 * executeBindings redraws on 0x1 or 0x4 and attaches the listener only on 0x4.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class PictureItemBindingImpl extends PictureItemBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public final android.view.View.OnClickListener mCallback10;

    public PictureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. The next constructor takes pictureValid from slot 2 and pictureNotValid from
        // slot 5, so slot order does not follow field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PictureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.layout_2.setTag(null);
        this.picture.setTag(null);
        this.pictureIcCover.setTag(null);
        this.pictureIcOther.setTag(null);
        this.pictureNotValid.setTag(null);
        this.pictureValid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.talravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate flag, and it is part of both masks used by
                // executeBindings.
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
        // 27 selects the picture setter and 19 the view model setter. Each setter passes the same
        // id to notifyPropertyChanged. Any other id returns false.
        if (27 == variableId) {
            setUserPicture((com.talravan.data.user.picture.UserPicture) variable);
        }
        else if (19 == variableId) {
            setPictureScreenViewModel((com.talravan.ui.picture.PictureScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserPicture(com.talravan.data.user.picture.UserPicture UserPicture) {
        this.mUserPicture = UserPicture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setPictureScreenViewModel(com.talravan.ui.picture.PictureScreenViewModel PictureScreenViewModel) {
        this.mPictureScreenViewModel = PictureScreenViewModel;
        synchronized(this) {
            // 0x2 is in neither mask, so a new view model alone redraws nothing; the click handler
            // reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.data.user.picture.UserPicture userPicture = mUserPicture;
        String userPictureUrlSmall = null;
        boolean userPictureValid = false;
        boolean userPictureCover = false;
        boolean userPictureValidBln = false;
        boolean userPictureCoverBln = false;

        // 0x5 is 0x1|0x4: a new picture or a full invalidate. Setting only the view model gives
        // 0x2 & 0x5 = 0, which skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null picture the URL stays null and both flags stay false, so their
                // negations are true. pictureNotValid and pictureIcOther then get true, and
                // pictureValid and pictureIcCover get false.
                if (userPicture != null) {
                    // read userPicture.urlSmall
                    userPictureUrlSmall = userPicture.getUrlSmall();
                    // read userPicture.valid
                    userPictureValid = userPicture.getValid();
                    // read userPicture.cover
                    userPictureCover = userPicture.getCover();
                }
                // read !(userPicture.valid)
                userPictureValidBln = !(userPictureValid);
                // read !(userPicture.cover)
                userPictureCoverBln = !(userPictureCover);
        }
        // The listener is attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout_2.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.talravan.helper.picture.coil.CoilHelperKt.loadWithCoil(this.picture, userPictureUrlSmall, false, null, false, false);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureIcCover, userPictureCover);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureIcOther, userPictureCoverBln);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureNotValid, userPictureValidBln);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureValid, userPictureValid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // userPicture
        com.talravan.data.user.picture.UserPicture userPicture = mUserPicture;
        // pictureScreenViewModel
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        // pictureScreenViewModel != null
        boolean pictureScreenViewModelJavaLangObjectNull = false;



        pictureScreenViewModelJavaLangObjectNull = (pictureScreenViewModel) != (null);
        if (pictureScreenViewModelJavaLangObjectNull) {




            // userPicture is passed as read, so it is null if no picture was set.
            pictureScreenViewModel.onClickPictureToEdit(userPicture);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userPicture
        flag 1 (0x2L): pictureScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
