/*
 * Abstract binding for the tracking consent fragment layout. It holds references to four
 * guidelines, a separator, the toolbar and title, a logo, the explanation texts, the accept and
 * refuse text views and a link. It declares no view model variable, so a subclass only passes
 * these views through the constructor. Both inflate overloads use inflateInternal with the
 * tracking_consent_fragment layout; the three-argument form passes the default binding component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.TextViewCustom;

public abstract class TrackingConsentFragmentBinding extends ViewDataBinding {
  /**
   * Guidelines only position other views and draw nothing. They are held here like any other view
   * that has an id.
   */
  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trackingConsentAccept;

  @NonNull
  public final ImageView trackingConsentLogo;

  @NonNull
  public final TextView trackingConsentRefuse;

  /**
   * The first and third explanation texts are TextViewCustom and the others are plain TextView, so
   * the field types differ between them.
   */
  @NonNull
  public final TextViewCustom trackingExplanation1;

  @NonNull
  public final TextView trackingExplanation2;

  @NonNull
  public final TextView trackingExplanation2More;

  @NonNull
  public final TextViewCustom trackingExplanation3;

  @NonNull
  public final TextView trackingMoreLink;

  /**
   * Many arguments share the type TextView. A subclass that swaps two of them still compiles but
   * binds the wrong views, so the argument order must match the field order.
   */
  public TrackingConsentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineButton, Guideline guidelineContent,
      Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart, View separator,
      TextView title, Toolbar toolbar, TextView trackingConsentAccept, ImageView trackingConsentLogo,
      TextView trackingConsentRefuse, TextViewCustom trackingExplanation1,
      TextView trackingExplanation2, TextView trackingExplanation2More,
      TextViewCustom trackingExplanation3, TextView trackingMoreLink) {
    // _localFieldCount sets how many observable slots the base class reserves for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineButton = guidelineButton;
    this.guidelineContent = guidelineContent;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.separator = separator;
    this.title = title;
    this.toolbar = toolbar;
    this.trackingConsentAccept = trackingConsentAccept;
    this.trackingConsentLogo = trackingConsentLogo;
    this.trackingConsentRefuse = trackingConsentRefuse;
    this.trackingExplanation1 = trackingExplanation1;
    this.trackingExplanation2 = trackingExplanation2;
    this.trackingExplanation2More = trackingExplanation2More;
    this.trackingExplanation3 = trackingExplanation3;
    this.trackingMoreLink = trackingMoreLink;
  }

  @NonNull
  public static TrackingConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns the component set for the whole app, which may be null, and
    // passes it to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and forwards it unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static TrackingConsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, and the returned binding
    // still refers to the layout's own views.
    return ViewDataBinding.<TrackingConsentFragmentBinding>inflateInternal(inflater, R.layout.tracking_consent_fragment, parent, attachToParent, component);
  }
}
