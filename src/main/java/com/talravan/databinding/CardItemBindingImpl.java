/*
 * Binds the card item layout's views for data binding. A static table maps three view IDs to slots
 * 1 to 3 of the bindings array, and the second constructor casts those slots into the fields held
 * by CardItemBinding. A single dirty flag, read and written under synchronized(this), records
 * whether a rebind is pending. The layout has no variables or observed fields, so executeBindings
 * only clears the flag, while invalidateAll sets it and schedules a rebind.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public class CardItemBindingImpl extends CardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed; mapBindings fills it from the layout's tags, which is why four
        // slots are requested for three IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_filter, 1);
        sViewsWithIds.put(R.id.swipe_response_left, 2);
        sViewsWithIds.put(R.id.swipe_response_right, 3);
    }

    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // The tag is cleared once the view has been mapped, and setRootTag then ties this binding
        // to the root view.
        this.layout_2.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags. invalidateAll narrows it
        // to 1 and schedules the first bind.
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
        // card_item declares no variables, so nothing is ever set.
        return false;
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
