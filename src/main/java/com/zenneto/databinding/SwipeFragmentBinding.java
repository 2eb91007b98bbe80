/*
 * Abstract data-binding type for the swipe_fragment layout. It holds the toolbar, title, logo,
 * three card containers, two Lottie views, a progress loader, a background image and a video view.
 * No binding variables are declared, so it has no setters. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal with this layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.cardswipe.CardContainer;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;

public abstract class SwipeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardContainer cardContainer1;

  @NonNull
  public final CardContainer cardContainer2;

  @NonNull
  public final CardContainer cardContainer3;

  @NonNull
  public final LottieAnimationViewCustom lottieBoundsLeft;

  @NonNull
  public final LottieAnimationViewCustom lottieBoundsRight;

  @NonNull
  public final ImageView swipeBgAnimation;

  @NonNull
  public final ProgressBar swipeLoader;

  @NonNull
  public final VideoView swipeVideoviewAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in alphabetical order, not layout order; a subclass must pass each view in
   * this order.
   */
  public SwipeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardContainer cardContainer1, CardContainer cardContainer2, CardContainer cardContainer3,
      LottieAnimationViewCustom lottieBoundsLeft, LottieAnimationViewCustom lottieBoundsRight,
      ImageView swipeBgAnimation, ProgressBar swipeLoader, VideoView swipeVideoviewAnimation,
      TextView title, ImageView titleLogo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; otherwise
    // root only supplies layout parameters, or nothing when null.
    return ViewDataBinding.<SwipeFragmentBinding>inflateInternal(inflater, R$layout.swipe_fragment, root, attachToRoot, component);
  }
}
