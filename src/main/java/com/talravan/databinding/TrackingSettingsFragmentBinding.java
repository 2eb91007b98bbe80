/*
 * Holds the tracking-settings layout's views as final non-null fields for callers to read.
 * Instances come from inflate, which hands the layout resource and a binding component to
 * ViewDataBinding.inflateInternal. The library then builds the concrete binding for that layout,
 * whose constructor passes the found views into this constructor in the declared parameter order.
 * The three-argument inflate uses DataBindingUtil's default component.
 */
package com.talravan.databinding;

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

import com.talravan.R;
import com.talravan.ui.base.customView.CheckboxCustom;
import com.talravan.ui.base.customView.TextViewCustom;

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
   * _localFieldCount is the number of observable fields the concrete binding watches. The view
   * parameters must arrive in exactly this order, because each is stored by position.
   */
  public TrackingSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title, Toolbar toolbar, CheckboxCustom trackerAnalytic,
      CheckboxCustom trackerConversion, CheckboxCustom trackerNecessary,
      TextViewCustom trackingAnalyticExplanation, TextViewCustom trackingConversionExplanation,
      TextViewCustom trackingExplanation1, TextView trackingExplanation2,
      TextViewCustom trackingNecessaryExplanation) {
    // The superclass keeps the root and component before any view field is set.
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

  @NonNull
  public static TrackingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers get whatever component was
    // set as the default, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static TrackingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tracking_settings_fragment and casts the resulting binding to this type,
    // so that layout must be bound to this class. When attachToRoot is true the inflated view is
    // added to root.
    return ViewDataBinding.<TrackingSettingsFragmentBinding>inflateInternal(
        inflater, R.layout.tracking_settings_fragment, root, attachToRoot, component);
  }

}
