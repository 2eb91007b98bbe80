/*
 * Concrete binding for one local picture item. It loads the picture bytes into the image view,
 * asks for either the cover icon or the other icon to be shown, and sends clicks on the layout to
 * the view model together with the current picture. Setters add a bit to mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits and refreshes only the views tied to
 * bits that changed. The click listener is built once and attached only on full invalidation.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class PictureLocalItemBindingImpl extends PictureLocalItemBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.view.View.OnClickListener mCallback26;

    public PictureLocalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root layout at index 0 and the three image views at
        // indexes 1 to 3, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PictureLocalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.layout.setTag(null);
        this.picture.setTag(null);
        this.pictureIcCover.setTag(null);
        this.pictureIcOther.setTag(null);
        setRootTag(root);
        // Single click listener with source id 1, which routes to _internalCallbackOnClick.
        mCallback26 = new com.talravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2 (0x4L), which the 0x5L checks in executeBindings also cover, so a
            // single pass attaches the listener and draws the picture.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The checks stop at the first matching id, and ids this layout does not own return false.
        boolean variableSet = true;
        // 18: id of the pictureLocal variable, 21: id of the registrationScreenViewModel variable
        if (18 == variableId) {
            setPictureLocal((com.talravan.data.registration.PictureLocal) variable);
        }
        else if (21 == variableId) {
            setRegistrationScreenViewModel((com.talravan.ui.registration.RegistrationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureLocal(com.talravan.data.registration.PictureLocal PictureLocal) {
        this.mPictureLocal = PictureLocal;
        synchronized(this) {
            // Bit 0 is part of the 0x5L mask, so a new picture reloads the image and both icons on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRegistrationScreenViewModel(com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 1 is not in any mask in executeBindings, so a new view model changes no views
            // and is used only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        // The defaults mean a null picture produces a null image source, isCover false and
        // notCover true.
        com.talravan.data.registration.PictureLocal pictureLocal = mPictureLocal;
        boolean pictureLocalIsCover = false;
        byte[] pictureLocalPicture = null;
        boolean pictureLocalNotCover = false;

        // 0x5L matches bit 0 (picture changed) or bit 2 (full invalidation). For example, a pass
        // after only setRegistrationScreenViewModel has flags 0x2L, and 0x2L & 0x5L is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                    if (pictureLocal != null) {
                        pictureLocalIsCover = pictureLocal.isCover();
                        pictureLocalPicture = pictureLocal.getPicture();
                    }


                        // The two icons receive opposite booleans, so the cover icon and the other
                        // icon are never asked to be visible together.
                        pictureLocalNotCover = ((!pictureLocalIsCover) ? true : false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the picture bytes, which may be null, to the Coil helper along with fixed
            // extra arguments.
            com.talravan.helper.picture.coil.CoilHelperKt.loadWithCoil(this.picture, pictureLocalPicture, false, null, false, false);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureIcCover, pictureLocalIsCover);
            com.talravan.helper.BindingHelperKt.setVisibility(this.pictureIcOther, pictureLocalNotCover);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel = mRegistrationScreenViewModel;
        // Both fields are read at click time, so the view model receives the picture set most
        // recently, which may be null.
        com.talravan.data.registration.PictureLocal pictureLocal = mPictureLocal;
        boolean RegistrationScreenViewModelJavaLangObjectNull = false;



        RegistrationScreenViewModelJavaLangObjectNull = (RegistrationScreenViewModel) != (null);
        // With no view model set, the click is ignored.
        if (RegistrationScreenViewModelJavaLangObjectNull) {




            RegistrationScreenViewModel.onClickPictureToEdit(pictureLocal);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x4L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureLocal
        flag 1 (0x2L): registrationScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
