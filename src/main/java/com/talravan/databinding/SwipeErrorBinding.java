package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

/**
 * Base binding for the swipe_error layout. It holds the error container and the root
 * ConstraintLayout named layout_2.
 */
public abstract class SwipeErrorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout errorContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout_2;

    /**
     * localFieldCount is passed up to ViewDataBinding unchanged. The view arguments are stored as
     * they are given, with no null check.
     */
    public SwipeErrorBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout errorContainer, androidx.constraintlayout.widget.ConstraintLayout layout) {
       super(bindingComponent, root, localFieldCount);

               this.errorContainer = errorContainer;
               this.layout_2 = layout;
    }

   /**
    * Inflates the binding for a single view without attaching to any parent.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @return The root binding.
    */
    @NonNull
    public static SwipeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the binding for a single view without attaching to any parent.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @param bindingComponent The mechanism to get DataBinder components.
    * @return The root binding.
    */
    @Deprecated
    @NonNull
    public static SwipeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is always null and attach is always false, so the caller must add the
        // returned root to a parent itself.
        return ((SwipeErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipe_error, null, false, bindingComponent));
    }

}
