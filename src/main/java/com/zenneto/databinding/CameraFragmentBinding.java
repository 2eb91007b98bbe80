/*
 * Declares the camera screen's data-binding type, exposing its capture animation, toggle icon,
 * preview and container as final fields set once by the constructor. Callers get an instance
 * through inflate, which loads the camera_fragment layout via ViewDataBinding.inflateInternal and
 * returns the concrete binding for that layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationViewCustom cameraCapture;

  @NonNull
  public final ImageView cameraToggle;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ConstraintLayout container;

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
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R$layout.camera_fragment, root, attachToRoot, component);
  }
}
