/*
 * Concrete binding for the account_banned_fragment layout: it maps the layout's views into its
 * parent's fields and carries no variables or expressions. The constructor walks the view tree
 * once, then starts the dirty-flag cycle with invalidateAll. executeBindings, run on the next
 * rebind, only clears the flag, so hasPendingBindings turns false after that first pass.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.ui.base.customView.WebViewCustom;

public class AccountBannedFragmentBindingImpl extends AccountBannedFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, which is why mapBindings is given an array size of 4 for three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.webview, 2);
        sViewsWithIds.put(R$id.progress, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AccountBannedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AccountBannedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers set in the static block; for example, bindings[3] is the
        // view whose id is progress.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[1]
            , (WebViewCustom) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs before this body.
        // invalidateAll narrows it to 0x1 and requests a rebind.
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
        // The switch has only a default branch, so every variableId leaves the variable unset and
        // returns false.
        switch(variableId) {
            default:
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
