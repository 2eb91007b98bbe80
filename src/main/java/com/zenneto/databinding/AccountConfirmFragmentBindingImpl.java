/*
 * Concrete binding for the account_confirm_fragment layout: it finds five id-bearing views plus
 * the root ConstraintLayout and hands them to its parent class. With no variables or observed
 * fields the dirty-flag cycle is empty: the constructor calls invalidateAll, a rebind runs
 * executeBindings, and that only resets mDirtyFlags to zero. The flag is read and written inside
 * synchronized(this), so hasPendingBindings sees a consistent value.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;

public class AccountConfirmFragmentBindingImpl extends AccountConfirmFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 5 are the slots mapBindings fills for these ids. Adding slot 0 for the root
        // gives the array size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.logo, 1);
        sViewsWithIds.put(R$id.title, 2);
        sViewsWithIds.put(R$id.confirm_account_text, 3);
        sViewsWithIds.put(R$id.confirm_account_resend, 4);
        sViewsWithIds.put(R$id.loader, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AccountConfirmFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AccountConfirmFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's view types; a view of another type under one of these ids
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        switch(variableId) {
            default:
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the local field count passed up is 0 and nothing
        // is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
