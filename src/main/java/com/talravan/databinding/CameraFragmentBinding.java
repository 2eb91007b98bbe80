/*
 * Declares the view fields of the camera_fragment data-binding layout: a CameraX PreviewView, a
 * LottieAnimationViewCustom capture view, a toggle image and the container. It holds no binding
 * variables. Both inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.camera_fragment, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationViewCustom cameraCapture;

  @NonNull
  public final ImageView cameraToggle;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them after the
   * superclass is set up.
   */
  public CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationViewCustom cameraCapture, ImageView cameraToggle, PreviewView cameraView,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCapture = cameraCapture;
    this.cameraToggle = cameraToggle;
    this.cameraView = cameraView;
    this.container = container;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // component is passed to inflateInternal unchanged and becomes the binding component for the
    // inflated layout.
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R.layout.camera_fragment, root, attachToRoot, component);
  }
}
