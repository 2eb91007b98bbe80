/*
 * Concrete binding for the add-picture item: it attaches one click listener to the root layout and
 * forwards clicks to the registration view model. Setters record a bit in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under a lock and applies only the
 * work they name. The listener is built once in the constructor and reads the view model at click
 * time, so it always reaches whichever view model is stored when the user taps.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class PictureLocalAddItemBindingImpl extends PictureLocalAddItemBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Single shared click listener with source id 1, which calls back into
     * _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback14;

    public PictureLocalAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, the root at index 0, because no extra view ids or
        // included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PictureLocalAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.pictureAddLayout.setTag(null);
        setRootTag(root);
        mCallback14 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully invalid so that the first executeBindings pass attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits rather than adding to them, leaving only 0x2L, the
            // one bit that executeBindings acts on.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 21 leaves variableSet false, which tells the caller this layout does
        // not own that variable.
        boolean variableSet = true;
        // 21: id of the registrationScreenViewModel variable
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
            // Bit 0 triggers no view update in executeBindings, because the view model is read
            // only in the click callback; the rebind request still follows.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 21 before the rebind is requested.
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
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // leaves its bit pending for the next pass.
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener, so this runs after invalidateAll
        // and not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pictureAddLayout.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is copied into a local so the null check and the call use the same reference;
        // with no view model set, the click does nothing.
        com.talravan.ui.registration.RegistrationScreenViewModel RegistrationScreenViewModel = mRegistrationScreenViewModel;
        boolean RegistrationScreenViewModelJavaLangObjectNull = false;



        RegistrationScreenViewModelJavaLangObjectNull = (RegistrationScreenViewModel) != (null);
        if (RegistrationScreenViewModelJavaLangObjectNull) {


            RegistrationScreenViewModel.onClickOnAddPicture();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x2L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationScreenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
