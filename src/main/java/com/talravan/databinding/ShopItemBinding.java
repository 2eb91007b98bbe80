/*
 * Declares the data-binding holder for the shop_item layout, with one bound InappProduct variable.
 * It gives typed access to the info and price containers, discount texts, currency labels for both
 * text directions, product texts and a spacing view. The class is abstract: a subclass locates the
 * views, passes them to the constructor and implements setInappProduct. The static inflate methods
 * create that subclass from R.layout.shop_item through the data-binding runtime.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.shop.inapp.InappProduct;

public abstract class ShopItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final TextView discountReferenceCost;

  @NonNull
  public final TextView discountReferenceCostCurrency;

  @NonNull
  public final TextView discountReferenceCostCurrencyRtl;

  @NonNull
  public final TextView itemShopCurrency;

  @NonNull
  public final TextView itemShopCurrencyRtl;

  @NonNull
  public final TextView itemShopNameType;

  @NonNull
  public final TextView itemShopPrice;

  @NonNull
  public final TextView itemShopPriceExplanation;

  @NonNull
  public final TextView itemShopProductBoost;

  @NonNull
  public final TextView itemShopProductCharms;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View spacingTop;

  /**
   * Holds the bound product. This class never assigns it, so it stays null until set elsewhere.
   */
  public InappProduct mInappProduct;

  /**
   * Stores each view as passed, without null checks. The layout2 argument is kept under the field
   * name layout_2.
   */
  public ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerInfo, ConstraintLayout containerPrice, TextView discountPercent,
      TextView discountReferenceCost, TextView discountReferenceCostCurrency,
      TextView discountReferenceCostCurrencyRtl, TextView itemShopCurrency,
      TextView itemShopCurrencyRtl, TextView itemShopNameType, TextView itemShopPrice,
      TextView itemShopPriceExplanation, TextView itemShopProductBoost,
      TextView itemShopProductCharms, ConstraintLayout layout2, View spacingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerInfo = containerInfo;
    this.containerPrice = containerPrice;
    this.discountPercent = discountPercent;
    this.discountReferenceCost = discountReferenceCost;
    this.discountReferenceCostCurrency = discountReferenceCostCurrency;
    this.discountReferenceCostCurrencyRtl = discountReferenceCostCurrencyRtl;
    this.itemShopCurrency = itemShopCurrency;
    this.itemShopCurrencyRtl = itemShopCurrencyRtl;
    this.itemShopNameType = itemShopNameType;
    this.itemShopPrice = itemShopPrice;
    this.itemShopPriceExplanation = itemShopPriceExplanation;
    this.itemShopProductBoost = itemShopProductBoost;
    this.itemShopProductCharms = itemShopProductCharms;
    this.layout_2 = layout2;
    this.spacingTop = spacingTop;
  }

  /**
   * Declared abstract, so each concrete subclass decides how the product is stored and when the
   * views are refreshed. The annotation allows null.
   */
  public abstract void setInappProduct(@Nullable InappProduct inappProduct);

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so both overloads reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.shop_item through the data-binding runtime and returns the binding object
    // it creates. attachToRoot is handed straight to the runtime.
    return ViewDataBinding.<ShopItemBinding>inflateInternal(inflater, R.layout.shop_item, root, attachToRoot, component);
  }
}
