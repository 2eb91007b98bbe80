/*
 * Concrete binding for swipe_fragment. The constructor maps 12 views by id into slots, passes them
 * to the base fields and keeps the root as mboundView0. No variables are bound, so executeBindings
 * only clears the single dirty flag set by invalidateAll.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.cardswipe.CardContainer;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;

public class SwipeFragmentBindingImpl extends SwipeFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11 in layout order; slot 0 is reserved for the root, which is found
        // by its binding tag.
        sViewsWithIds.put(R$id.toolbar, 1);
        sViewsWithIds.put(R$id.title_logo, 2);
        sViewsWithIds.put(R$id.title, 3);
        sViewsWithIds.put(R$id.card_container_1, 4);
        sViewsWithIds.put(R$id.card_container_2, 5);
        sViewsWithIds.put(R$id.card_container_3, 6);
        sViewsWithIds.put(R$id.lottie_bounds_left, 7);
        sViewsWithIds.put(R$id.lottie_bounds_right, 8);
        sViewsWithIds.put(R$id.swipe_loader, 9);
        sViewsWithIds.put(R$id.swipe_bg_animation, 10);
        sViewsWithIds.put(R$id.swipe_videoview_animation, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public SwipeFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SwipeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor's alphabetical parameters: for
        // example swipeBgAnimation is slot 10 but comes before swipeLoader in slot 9.
        super(bindingComponent, root, 0
            , (CardContainer) bindings[4]
            , (CardContainer) bindings[5]
            , (CardContainer) bindings[6]
            , (LottieAnimationViewCustom) bindings[7]
            , (LottieAnimationViewCustom) bindings[8]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[9]
            , (VideoView) bindings[11]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // The root is kept only here because the base type exposes no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, because there are no variables to track.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flags ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
