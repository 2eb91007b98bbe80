/*
 * Holds typed references to the views of one shop_contextual_item layout, covering its regular and
 * discounted price blocks, currency labels for both text directions, descriptive texts and an
 * animation. inflate creates the layout from its resource and passes the root to bind. bind
 * resolves every child by id in a fixed order and builds the holder only when all are present;
 * otherwise it throws, naming the first absent id. ShopContextualItemCenterBinding also calls bind
 * on an included copy of this layout, so the same checks apply there.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public final class ShopContextualItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationViewCustom animation;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ConstraintLayout card;

  /**
   * bind fills this with the root itself, so it is the same object as rootView and not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout contextualShopItem;

  @NonNull
  public final TextView currency;

  /**
   * Kept as a separate view next to currency. bind requires both, so a layout without either one
   * fails even if only one is ever shown.
   */
  @NonNull
  public final TextView currencyRtl;

  @NonNull
  public final TextView discountCurrency;

  @NonNull
  public final TextView discountCurrencyRtl;

  @NonNull
  public final TextView discountExplanation;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ConstraintLayout discountPriceBloc;

  /**
   * Held as a plain View, so bind makes no widget-specific cast for it, but it is still required
   * like every other child.
   */
  @NonNull
  public final View discountPriceStrikethrough;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceBloc;

  @NonNull
  public final TextView subDescBoost;

  @NonNull
  public final TextView subDescCharm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  /**
   * Stores the views exactly as passed with no checks. Callers other than bind must supply them in
   * this order, with contextualShopItem being the root.
   */
  public ShopContextualItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationViewCustom animation, @NonNull TextView badge,
      @NonNull ConstraintLayout card, @NonNull ConstraintLayout contextualShopItem,
      @NonNull TextView currency, @NonNull TextView currencyRtl,
      @NonNull TextView discountCurrency, @NonNull TextView discountCurrencyRtl,
      @NonNull TextView discountExplanation, @NonNull TextView discountPrice,
      @NonNull ConstraintLayout discountPriceBloc, @NonNull View discountPriceStrikethrough,
      @NonNull TextView price, @NonNull ConstraintLayout priceBloc, @NonNull TextView subDescBoost,
      @NonNull TextView subDescCharm, @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.animation = animation;
    this.badge = badge;
    this.card = card;
    this.contextualShopItem = contextualShopItem;
    this.currency = currency;
    this.currencyRtl = currencyRtl;
    this.discountCurrency = discountCurrency;
    this.discountCurrencyRtl = discountCurrencyRtl;
    this.discountExplanation = discountExplanation;
    this.discountPrice = discountPrice;
    this.discountPriceBloc = discountPriceBloc;
    this.discountPriceStrikethrough = discountPriceStrikethrough;
    this.price = price;
    this.priceBloc = priceBloc;
    this.subDescBoost = subDescBoost;
    this.subDescCharm = subDescCharm;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopContextualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new item root and not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.shop_contextual_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopContextualItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break jumps past the block with id holding the last id tried, and only the return inside
    // skips the throw below. Checks run in the written order, so if sub_desc_boost and unit are
    // both absent, sub_desc_boost is the one reported.
    missingId: {
      id = R.id.animation;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view with this id but another class therefore fails with ClassCastException
      // rather than the missing-view error.
      LottieAnimationViewCustom animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contextualShopItem = (ConstraintLayout) rootView;

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_rtl;
      TextView currencyRtl = ViewBindings.findChildViewById(rootView, id);
      if (currencyRtl == null) {
        break missingId;
      }

      id = R.id.discount_currency;
      TextView discountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (discountCurrency == null) {
        break missingId;
      }

      id = R.id.discount_currency_rtl;
      TextView discountCurrencyRtl = ViewBindings.findChildViewById(rootView, id);
      if (discountCurrencyRtl == null) {
        break missingId;
      }

      id = R.id.discount_explanation;
      TextView discountExplanation = ViewBindings.findChildViewById(rootView, id);
      if (discountExplanation == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_bloc;
      ConstraintLayout discountPriceBloc = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceBloc == null) {
        break missingId;
      }

      id = R.id.discount_price_strikethrough;
      View discountPriceStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceStrikethrough == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_bloc;
      ConstraintLayout priceBloc = ViewBindings.findChildViewById(rootView, id);
      if (priceBloc == null) {
        break missingId;
      }

      id = R.id.sub_desc_boost;
      TextView subDescBoost = ViewBindings.findChildViewById(rootView, id);
      if (subDescBoost == null) {
        break missingId;
      }

      id = R.id.sub_desc_charm;
      TextView subDescCharm = ViewBindings.findChildViewById(rootView, id);
      if (subDescCharm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and contextualShopItem both refer to
      // that same view.
      return new ShopContextualItemBinding((ConstraintLayout) rootView, animation, badge, card,
          contextualShopItem, currency, currencyRtl, discountCurrency, discountCurrencyRtl,
          discountExplanation, discountPrice, discountPriceBloc, discountPriceStrikethrough, price,
          priceBloc, subDescBoost, subDescCharm, title, unit);
    }
    // Builds the message from the full resource name of the id that failed, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
