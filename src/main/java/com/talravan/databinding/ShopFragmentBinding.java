/*
 * Declares the data-binding holder for the views of the shop_fragment layout, each as a public
 * final typed field. The class is abstract: a subclass such as ShopFragmentBindingImpl finds the
 * views and passes them to the constructor. The static inflate methods let the data-binding
 * runtime create that subclass from the layout resource, using either the default binding
 * component or one given by the caller.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;

public abstract class ShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final StateButtonCustom shopBuy;

  @NonNull
  public final TextView shopReason;

  @NonNull
  public final TextView shopRestore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voucherLink;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields it will track. The
   * views are stored as given, with no null checks here.
   */
  public ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout errorContainer, Guideline guidelineVerticalEnd,
      Guideline guidelineVerticalStart, TextView legalText, RecyclerView list, ProgressBar loader,
      NestedScrollView scrollview, StateButtonCustom shopBuy, TextView shopReason,
      TextView shopRestore, Toolbar toolbar, TextView voucherLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorContainer = errorContainer;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.legalText = legalText;
    this.list = list;
    this.loader = loader;
    this.scrollview = scrollview;
    this.shopBuy = shopBuy;
    this.shopReason = shopReason;
    this.shopRestore = shopRestore;
    this.toolbar = toolbar;
    this.voucherLink = voucherLink;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default, so both overloads end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shop_fragment through the data-binding runtime and returns
    // the binding created for it. attachToRoot is passed straight through rather than handled by
    // an explicit addView.
    return ViewDataBinding.<ShopFragmentBinding>inflateInternal(inflater, R.layout.shop_fragment, root, attachToRoot, component);
  }
}
