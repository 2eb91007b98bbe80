/*
 * Declares the view fields of the camera_analyse_fragment data-binding layout: a TouchImageView, a
 * send button, a cancel container with its label, and two vertical guidelines. It declares no
 * variables; CameraAnalyseFragmentBindingImpl supplies the binding logic. Both inflate overloads
 * go through ViewDataBinding.inflateInternal with R.layout.camera_analyse_fragment, and the short
 * one passes DataBindingUtil's default component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;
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

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CameraAnalyseFragmentBindingImpl passes 0.
   */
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
  public static CameraAnalyseFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraAnalyseFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CameraAnalyseFragmentBinding>inflateInternal(inflater, R.layout.camera_analyse_fragment, root, attachToRoot, component);
  }
}
