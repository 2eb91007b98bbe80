/*
 * Connects the description value to the devSettingKey text view. setDescription, also reached
 * through setVariable, stores the string and sets a dirty bit, while invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the flags under the lock, then copies the
 * description into the text view when either bit was set. hasPendingBindings reports whether any
 * bit is still waiting.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DevSettingDescriptionBindingImpl extends DevSettingDescriptionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id table is needed: the two slots hold only the root and the bound text view.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public DevSettingDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout, 1 for devSettingKey.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public DevSettingDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.devSettingKey.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings writes the text even if setDescription was never
        // called, when mDescription is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled: setVariable(3, "x") stores "x" and returns true, while
        // any other id returns false and stores nothing. A non-String value under id 3 fails the
        // cast.
        if (3 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3 before asking for a rebind.
        notifyPropertyChanged(3);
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
        // Read after the lock is released.
        String description = mDescription;
        // 0x3 covers both bits: 0x1 after setDescription and 0x2 after invalidateAll. Either way
        // the text is set, and with no bit set nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.devSettingKey, description);
        }
    }
    // bit 0: description changed, bit 1: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
