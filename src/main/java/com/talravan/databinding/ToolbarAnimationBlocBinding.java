/*
 * Wraps a layout whose root is itself a LottieAnimationViewCustom, so rootView and animation are
 * the same view object. bind throws NullPointerException for a null view and ClassCastException
 * for a view of another type.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public final class ToolbarAnimationBlocBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationViewCustom rootView;

  @NonNull
  public final LottieAnimationViewCustom animation;

  public ToolbarAnimationBlocBinding(@NonNull LottieAnimationViewCustom rootView,
      @NonNull LottieAnimationViewCustom animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LottieAnimationViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAnimationBlocBinding bind(@NonNull View rootView) {
    // Casting null would succeed. Without this check, a null view would produce a binding holding
    // nulls despite the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so the animation reference is the root cast again rather than a
    // child lookup.
    LottieAnimationViewCustom animation = (LottieAnimationViewCustom) rootView;

    return new ToolbarAnimationBlocBinding((LottieAnimationViewCustom) rootView, animation);
  }
}
