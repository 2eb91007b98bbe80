/*
 * Binds the add-picture tile of the registration screen to its view model. The constructor maps
 * the single root ConstraintLayout, creates one click callback and schedules the first binding
 * pass. executeBindings attaches that callback only when the initial-binding bit is set.
 * setRegistrationScreenViewModel only stores the view model and sets bit 0, so the view model is
 * read when a click happens rather than during binding. Each click reaches
 * _internalCallbackOnClick, which calls onClickOnAddPicture when a view model is set.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.generated.callback.OnClickListener;
import com.zenneto.ui.registration.RegistrationScreenViewModel;

public class PictureLocalAddItemBindingImpl extends PictureLocalAddItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor. Its source id 1 comes back as sourceId in
     * _internalCallbackOnClick, which ignores it because this layout has one clickable view.
     */
    public final View.OnClickListener mCallback14;

    public PictureLocalAddItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the root, into the bindings array; there are no included layouts and no
        // id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PictureLocalAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.pictureAddLayout.setTag(null);
        setRootTag(root);
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-binding bit, so the next
                // executeBindings reattaches the click listener.
                mDirtyFlags = 0x2L;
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
    public void setRegistrationScreenViewModel(RegistrationScreenViewModel RegistrationScreenViewModel) {
        this.mRegistrationScreenViewModel = RegistrationScreenViewModel;
        synchronized(this) {
            // Bit 0 matches no check in executeBindings. It only makes hasPendingBindings report
            // true until the next pass clears the flags.
            mDirtyFlags |= 0x1L;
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
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.pictureAddLayout.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RegistrationScreenViewModel RegistrationScreenViewModel = mRegistrationScreenViewModel;
        // RegistrationScreenViewModel != null
        boolean RegistrationScreenViewModelJavaLangObjectNull = false;

        // With no view model set, the click is dropped without any effect.
        RegistrationScreenViewModelJavaLangObjectNull = (RegistrationScreenViewModel) != (null);
        if (RegistrationScreenViewModelJavaLangObjectNull) {
            RegistrationScreenViewModel.onClickOnAddPicture();
        }
    }
    // bit 0: view model changed, bit 1: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
