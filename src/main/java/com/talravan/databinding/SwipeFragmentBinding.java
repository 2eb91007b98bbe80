/*
 * Holds typed, final references to the views of the swipe screen layout, so callers reach them
 * without looking them up by id. The static inflate overloads inflate R.layout.swipe_fragment
 * through ViewDataBinding.inflateInternal, and the three-argument form passes the default binding
 * component to the four-argument one. The layout declares no variables, so this type only gives
 * access to views.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

/**
 * Abstract: a concrete subclass supplies the views through the constructor.
 */
public abstract class SwipeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.talravan.cardswipe.CardContainer cardContainer1;
    @NonNull
    public final com.talravan.cardswipe.CardContainer cardContainer2;
    @NonNull
    public final com.talravan.cardswipe.CardContainer cardContainer3;
    @NonNull
    public final com.talravan.ui.base.customView.LottieAnimationViewCustom lottieBoundsLeft;
    @NonNull
    public final com.talravan.ui.base.customView.LottieAnimationViewCustom lottieBoundsRight;
    @NonNull
    public final android.widget.ImageView swipeBgAnimation;
    @NonNull
    public final android.widget.ProgressBar swipeLoader;
    @NonNull
    public final android.widget.VideoView swipeVideoviewAnimation;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView titleLogo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The subclass must pass the views in this exact parameter order. Several share a type, such
     * as three CardContainers, two Lottie views and two ImageViews, so a swap would still compile
     * but put the wrong view in a field.
     */
    public SwipeFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.talravan.cardswipe.CardContainer cardContainer1, com.talravan.cardswipe.CardContainer cardContainer2, com.talravan.cardswipe.CardContainer cardContainer3, com.talravan.ui.base.customView.LottieAnimationViewCustom lottieBoundsLeft, com.talravan.ui.base.customView.LottieAnimationViewCustom lottieBoundsRight, android.widget.ImageView swipeBgAnimation, android.widget.ProgressBar swipeLoader, android.widget.VideoView swipeVideoviewAnimation, android.widget.TextView title, android.widget.ImageView titleLogo, androidx.appcompat.widget.Toolbar toolbar) {
       super(bindingComponent, root, localFieldCount);

               this.cardContainer1 = cardContainer1;
               this.cardContainer2 = cardContainer2;
               this.cardContainer3 = cardContainer3;
               this.lottieBoundsLeft = lottieBoundsLeft;
               this.lottieBoundsRight = lottieBoundsRight;
               this.swipeBgAnimation = swipeBgAnimation;
               this.swipeLoader = swipeLoader;
               this.swipeVideoviewAnimation = swipeVideoviewAnimation;
               this.title = title;
               this.titleLogo = titleLogo;
               this.toolbar = toolbar;
    }

   /**
    * Inflates the binding, attaching it to the given parent if requested.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @return The root binding.
    */
    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot) {
        // Uses DataBindingUtil's default component as the binding component.
        return inflate(inflater, rootView, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the binding, attaching it to the given parent if requested.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @param bindingComponent The mechanism to get DataBinder components.
    * @return The root binding.
    */
    @Deprecated
    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot, @Nullable Object bindingComponent) {
        // rootView may be null. When a parent is given with attachToRoot false, LayoutInflater
        // uses that parent only for the inflated root's layout parameters.
        return ((SwipeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipe_fragment, rootView, attachToRoot, bindingComponent));
    }

}
