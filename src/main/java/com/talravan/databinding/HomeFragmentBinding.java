/*
 * Declares the data-binding base for the home_fragment layout: final references to its views,
 * among them the toolbar, search bar, boost and magic-mode counters, charm and visit blocks and a
 * ComposeView, plus a field for the bound HomeScreenViewModel. Unlike the plain view bindings it
 * extends ViewDataBinding and is abstract, so the object returned by
 * ViewDataBinding.inflateInternal is of a subclass that implements setHomeScreenViewModel. The
 * three-argument inflate fills in DataBindingUtil's default component and forwards to the
 * four-argument one, which does the inflation and attaching in one call.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;
import com.talravan.ui.base.customView.MagicSearchView;
import com.talravan.ui.home.HomeScreenViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView audioRetryExplainMessage;

  @NonNull
  public final TextView confirmAccount;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ConstraintLayout homeBoostContainer;

  @NonNull
  public final ProgressBar homeBoostCounter;

  @NonNull
  public final LottieAnimationViewCustom homeBoostIcon;

  @NonNull
  public final RelativeLayout homeCharm;

  @NonNull
  public final ImageView homeCharmIcon;

  @NonNull
  public final TextView homeCharmNb;

  @NonNull
  public final ComposeView homeCompose;

  @NonNull
  public final View homeCounterMarginCenter;

  @NonNull
  public final View homeCounterMarginCenterBig;

  @NonNull
  public final ConstraintLayout homeMagicmodeContainer;

  @NonNull
  public final ProgressBar homeMagicmodeCounter;

  @NonNull
  public final LottieAnimationViewCustom homeMagicmodeIcon;

  @NonNull
  public final RelativeLayout homeVisit;

  @NonNull
  public final ImageView homeVisitIcon;

  @NonNull
  public final TextView homeVisitNb;

  @NonNull
  public final ConstraintLayout searchAudioRetryExplain;

  @NonNull
  public final MagicSearchView searchBar;

  @NonNull
  public final ImageView searchSettingButton;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Unlike the view references this field is public and mutable; setHomeScreenViewModel is the
   * declared way to change the model, and its annotation allows null.
   */
  public HomeScreenViewModel mHomeScreenViewModel;

  /**
   * The remaining arguments are stored one-to-one in the same-named fields in parameter order, so
   * callers must pass views in exactly this sequence; two arguments of the same type, such as
   * homeCounterMarginCenter and homeCounterMarginCenterBig, would swap without any error if
   * reordered.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView audioRetryExplainMessage, TextView confirmAccount,
      ConstraintLayout containerSearch, LinearLayout errorContainer,
      ConstraintLayout homeBoostContainer, ProgressBar homeBoostCounter,
      LottieAnimationViewCustom homeBoostIcon, RelativeLayout homeCharm, ImageView homeCharmIcon,
      TextView homeCharmNb, ComposeView homeCompose, View homeCounterMarginCenter,
      View homeCounterMarginCenterBig, ConstraintLayout homeMagicmodeContainer,
      ProgressBar homeMagicmodeCounter, LottieAnimationViewCustom homeMagicmodeIcon,
      RelativeLayout homeVisit, ImageView homeVisitIcon, TextView homeVisitNb,
      ConstraintLayout searchAudioRetryExplain, MagicSearchView searchBar,
      ImageView searchSettingButton, View separatorHorizontal, TextView subtitle, Toolbar toolbar,
      ImageView toolbarLogo) {
    // Java requires the superclass to be constructed first; ViewDataBinding takes the binding
    // component, the root view and the count of local fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.audioRetryExplainMessage = audioRetryExplainMessage;
    this.confirmAccount = confirmAccount;
    this.containerSearch = containerSearch;
    this.errorContainer = errorContainer;
    this.homeBoostContainer = homeBoostContainer;
    this.homeBoostCounter = homeBoostCounter;
    this.homeBoostIcon = homeBoostIcon;
    this.homeCharm = homeCharm;
    this.homeCharmIcon = homeCharmIcon;
    this.homeCharmNb = homeCharmNb;
    this.homeCompose = homeCompose;
    this.homeCounterMarginCenter = homeCounterMarginCenter;
    this.homeCounterMarginCenterBig = homeCounterMarginCenterBig;
    this.homeMagicmodeContainer = homeMagicmodeContainer;
    this.homeMagicmodeCounter = homeMagicmodeCounter;
    this.homeMagicmodeIcon = homeMagicmodeIcon;
    this.homeVisit = homeVisit;
    this.homeVisitIcon = homeVisitIcon;
    this.homeVisitNb = homeVisitNb;
    this.searchAudioRetryExplain = searchAudioRetryExplain;
    this.searchBar = searchBar;
    this.searchSettingButton = searchSettingButton;
    this.separatorHorizontal = separatorHorizontal;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  /**
   * Abstract, so the effect of setting the model on the views depends on the implementing
   * subclass.
   */
  public abstract void setHomeScreenViewModel(@Nullable HomeScreenViewModel homeScreenViewModel);

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which may be null, so callers need not pass
    // a binding component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment and returns its binding; unlike the view
    // bindings above, attachToRoot is handed straight to the inflation instead of being handled
    // with a separate addView.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }
}
