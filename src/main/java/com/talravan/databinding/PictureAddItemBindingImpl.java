/*
 * Makes the whole picture_add_item root clickable and forwards each tap to the screen view model's
 * onClickOnAddPicture. The only bound work is attaching one click listener, which is created in
 * the constructor with this binding and id 1. It is set when the invalidate flag is dirty. The
 * view model is stored by its setter and read fresh inside the click callback, so replacing it
 * needs no rebind of the view.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class PictureAddItemBindingImpl extends PictureAddItemBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public final android.view.View.OnClickListener mCallback23;

    public PictureAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root layout, which is also pictureAddLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PictureAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.pictureAddLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.talravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate flag that executeBindings tests before attaching the
                // listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the id this class routes to setPictureScreenViewModel, and the setter passes the
        // same id to notifyPropertyChanged. Any other id returns false.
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
            // executeBindings never tests flag 0x1, because the listener reads the field itself
            // when clicked.
            mDirtyFlags |= 0x1L;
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
        // With only flag 0x1 set, 0x1 & 0x2 = 0 and nothing is redone. After invalidateAll sets
        // 0x2, the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pictureAddLayout.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pictureScreenViewModel
        com.talravan.ui.picture.PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
        // pictureScreenViewModel != null
        boolean pictureScreenViewModelJavaLangObjectNull = false;



        // A null view model turns the tap into a no-op instead of throwing.
        pictureScreenViewModelJavaLangObjectNull = (pictureScreenViewModel) != (null);
        if (pictureScreenViewModelJavaLangObjectNull) {




            pictureScreenViewModel.onClickOnAddPicture();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureScreenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
