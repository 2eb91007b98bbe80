/*
 * Declares the data-binding class for a layout with a ConstraintLayout and a TextView, a
 * StateButtonCustom, a TouchImageView and two Guidelines, all held as final fields. It declares no
 * variables. inflate builds the layout through the data binding library, which creates the
 * concrete subclass and returns it cast to this type.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.StateButtonCustom;
import com.ortiz.touchview.TouchImageView;

public abstract class CameraAnalyseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout captureCancel;

  @NonNull
  public final TextView captureCancelText;

  @NonNull
  public final StateButtonCustom captureSend;

  @NonNull
  public final TouchImageView captureView;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  public CameraAnalyseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout captureCancel, TextView captureCancelText, StateButtonCustom captureSend,
      TouchImageView captureView, Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureCancel = captureCancel;
    this.captureCancelText = captureCancelText;
    this.captureSend = captureSend;
    this.captureView = captureView;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
  }

  @NonNull
  public static CameraAnalyseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraAnalyseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal takes root and attachToRoot itself, so unlike the ViewBinding classes there
    // is no separate addView step here.
    return (CameraAnalyseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R$layout.camera_analyse_fragment, root, attachToRoot, component);
  }
}
