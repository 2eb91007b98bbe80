/*
 * Abstract data-binding holder for the tracking settings screen, exposing eleven view references
 * as public final fields that a subclass constructor fills once. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with R$layout.tracking_settings_fragment, which inflates the
 * layout and returns the concrete binding for it. The three-argument form only adds the default
 * binding component. The class declares no binding variables, so callers use it only to reach its
 * views.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.CheckboxCustom;
import com.zenneto.ui.base.customView.TextViewCustom;

public abstract class TrackingSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckboxCustom trackerAnalytic;

  @NonNull
  public final CheckboxCustom trackerConversion;

  @NonNull
  public final CheckboxCustom trackerNecessary;

  @NonNull
  public final TextViewCustom trackingAnalyticExplanation;

  @NonNull
  public final TextViewCustom trackingConversionExplanation;

  @NonNull
  public final TextViewCustom trackingExplanation1;

  @NonNull
  public final TextView trackingExplanation2;

  @NonNull
  public final TextViewCustom trackingNecessaryExplanation;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the tracking
   * settings subclass passes 0. View arguments are expected in the order of the field
   * declarations, not the order of their slots in the layout, so callers must keep the two lists
   * aligned.
   */
  public TrackingSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView title, Toolbar toolbar,
      CheckboxCustom trackerAnalytic, CheckboxCustom trackerConversion,
      CheckboxCustom trackerNecessary, TextViewCustom trackingAnalyticExplanation,
      TextViewCustom trackingConversionExplanation, TextViewCustom trackingExplanation1,
      TextView trackingExplanation2, TextViewCustom trackingNecessaryExplanation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.toolbar = toolbar;
    this.trackerAnalytic = trackerAnalytic;
    this.trackerConversion = trackerConversion;
    this.trackerNecessary = trackerNecessary;
    this.trackingAnalyticExplanation = trackingAnalyticExplanation;
    this.trackingConversionExplanation = trackingConversionExplanation;
    this.trackingExplanation1 = trackingExplanation1;
    this.trackingExplanation2 = trackingExplanation2;
    this.trackingNecessaryExplanation = trackingNecessaryExplanation;
  }

  /**
   * DataBindingUtil.getDefaultComponent() returns null unless the app has installed a default
   * component.
   */
  @NonNull
  public static TrackingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view. The returned object is the binding for the inflated view.
    return ViewDataBinding.<TrackingSettingsFragmentBinding>inflateInternal(inflater, R$layout.tracking_settings_fragment, root, attachToRoot, component);
  }
}
