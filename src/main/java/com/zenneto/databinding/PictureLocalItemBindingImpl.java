/*
 * Renders one locally picked picture in a registration list and sends taps on it to the view
 * model. Each setter stores its value and sets a dirty bit. executeBindings swaps the flags out
 * under the lock and updates only the views whose inputs changed. The image is loaded from the
 * picture's byte array, and the cover icon and the other icon get opposite visibility flags based
 * on isCover. A tap reads both fields at click time and calls onClickPictureToEdit with the
 * current picture.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.data.registration.PictureLocal;
import com.zenneto.generated.callback.OnClickListener;
import com.zenneto.helper.BindingHelperKt;
import com.zenneto.helper.picture.coil.CoilHelperKt;
import com.zenneto.ui.registration.RegistrationScreenViewModel;

public class PictureLocalItemBindingImpl extends PictureLocalItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final View.OnClickListener mCallback26;

    public PictureLocalItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0 and the three image views at 1 to 3, matching the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PictureLocalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.layout_2.setTag(null);
        this.picture.setTag(null);
        this.pictureIcCover.setTag(null);
        this.pictureIcOther.setTag(null);
        setRootTag(root);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 2. That bit is in both masks used by executeBindings (0x4 and
                // 0x5), so the next pass reattaches the listener and also reloads the image and
                // icons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPictureLocal(PictureLocal PictureLocal) {
        this.mPictureLocal = PictureLocal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRegistrationScreenViewModel(RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 1 matches neither mask in executeBindings, so changing only the view model
            // redraws nothing; the new value is used on the next click.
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
        PictureLocal pictureLocal = mPictureLocal;
        boolean pictureLocalIsCover = false;
        byte[] pictureLocalPicture = null;
        boolean pictureLocalIsNotCover = false;
        // 0x5 is bit 0 (picture) or bit 2 (initial binding). Example: after only setPictureLocal
        // the flags are 0x1; 0x1 & 0x5 is nonzero, so the image and icons update, while 0x1 & 0x4
        // is zero, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null picture leaves isCover false and the bytes null, so the other-icon flag
            // becomes true.
            if (pictureLocal != null) {
                pictureLocalIsCover = pictureLocal.isCover();
                pictureLocalPicture = pictureLocal.getPicture();
            }
            pictureLocalIsNotCover = !pictureLocalIsCover;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout_2.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the picture's raw bytes, which are null when no PictureLocal is bound.
            CoilHelperKt.loadWithCoil(this.picture, pictureLocalPicture, false, null, false, false);
            BindingHelperKt.setVisibility(this.pictureIcCover, pictureLocalIsCover);
            BindingHelperKt.setVisibility(this.pictureIcOther, pictureLocalIsNotCover);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PictureLocal pictureLocal = mPictureLocal;
        RegistrationScreenViewModel RegistrationScreenViewModel = mRegistrationScreenViewModel;
        // RegistrationScreenViewModel != null
        boolean RegistrationScreenViewModelJavaLangObjectNull = false;

        RegistrationScreenViewModelJavaLangObjectNull = (RegistrationScreenViewModel) != (null);
        if (RegistrationScreenViewModelJavaLangObjectNull) {
            // The picture passed is null if none has been bound yet.
            RegistrationScreenViewModel.onClickPictureToEdit(pictureLocal);
        }
    }
    // bit 0: picture changed, bit 1: view model changed, bit 2: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
