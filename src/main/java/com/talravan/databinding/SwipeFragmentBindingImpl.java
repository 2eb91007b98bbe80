/*
 * Builds the swipe screen binding from views found by layout id and binds no data. Construction
 * maps the hierarchy into twelve slots, passes eleven views to the superclass, keeps the root
 * itself, clears the root's tag and marks the binding dirty. With no variables, setVariable
 * rejects every id and executeBindings only clears the flags.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class SwipeFragmentBindingImpl extends SwipeFragmentBinding {

    /**
     * Each child view is found by id into slots 1 to 11, and slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.card_container_1, 4);
        sViewsWithIds.put(R.id.card_container_2, 5);
        sViewsWithIds.put(R.id.card_container_3, 6);
        sViewsWithIds.put(R.id.lottie_bounds_left, 7);
        sViewsWithIds.put(R.id.lottie_bounds_right, 8);
        sViewsWithIds.put(R.id.swipe_loader, 9);
        sViewsWithIds.put(R.id.swipe_bg_animation, 10);
        sViewsWithIds.put(R.id.swipe_videoview_animation, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SwipeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public SwipeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: swipeBgAnimation reads slot 10 and
        // swipeLoader slot 9, matching the ids mapped above.
        super(bindingComponent, root, 0
            , (com.talravan.cardswipe.CardContainer) bindings[4]
            , (com.talravan.cardswipe.CardContainer) bindings[5]
            , (com.talravan.cardswipe.CardContainer) bindings[6]
            , (com.talravan.ui.base.customView.LottieAnimationViewCustom) bindings[7]
            , (com.talravan.ui.base.customView.LottieAnimationViewCustom) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.VideoView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root layout has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings report true until the first
                // executeBindings clears it.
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
        // Always false whatever the id, because the layout declares no variables.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
