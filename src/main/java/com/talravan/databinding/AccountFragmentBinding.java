/*
 * Declares the abstract data-binding class for the account_fragment layout. It holds typed final
 * references to the screen's views, plus public slots for two view models that the layout can
 * read. Instances come from the static inflate methods, which delegate to
 * ViewDataBinding.inflateInternal with the layout id and a binding component. The three-argument
 * form uses the default component registered with DataBindingUtil. Because the class is abstract,
 * what inflation returns is a concrete subclass that implements the two view-model setters. Those
 * setters are the way to hand data to the layout after inflation.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.GlobalScreenViewModel;
import com.talravan.ui.account.AccountScreenViewModel;
import com.talravan.ui.base.customView.TextViewCustom;

/**
 * Unlike a plain ViewBinding, this class has no bind method that searches by id. Views arrive
 * ready-made through the constructor, and the root view is held by ViewDataBinding.
 */
public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBirthdate;

  @NonNull
  public final LinearLayout accountBirthdateContainer;

  /**
   * TextViewCustom is a project view type. It is held here exactly like the standard widgets, with
   * no extra handling in this class.
   */
  @NonNull
  public final TextViewCustom accountCookiesPolicy;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final LinearLayout accountEmailSettings;

  @NonNull
  public final LinearLayout accountEmailSettingsContainer;

  @NonNull
  public final TextViewCustom accountGeneralConditionOfUse;

  @NonNull
  public final TextViewCustom accountLegalNotices;

  @NonNull
  public final TextView accountPassword;

  @NonNull
  public final LinearLayout accountPersonalDataBloc;

  @NonNull
  public final ConstraintLayout accountPreferencesBloc;

  @NonNull
  public final TextViewCustom accountPrivacyExplanation;

  @NonNull
  public final TextViewCustom accountPrivacyPolicy;

  @NonNull
  public final LinearLayout accountPushSettings;

  @NonNull
  public final LinearLayout accountPushSettingsContainer;

  @NonNull
  public final LinearLayout accountSubBloc;

  @NonNull
  public final ImageView accountSubBlocArrow;

  @NonNull
  public final LinearLayout accountSubBoostsBloc;

  @NonNull
  public final TextView accountSubBoostsNb;

  @NonNull
  public final LinearLayout accountSubCharmsBloc;

  @NonNull
  public final TextView accountSubCharmsByPeriod;

  @NonNull
  public final LinearLayout accountSubCharmsExtraBloc;

  @NonNull
  public final TextView accountSubCharmsExtraNb;

  @NonNull
  public final TextView accountSubCharmsNb;

  @NonNull
  public final TextView accountSubExpiration;

  @NonNull
  public final LinearLayout accountSubExpirationBloc;

  @NonNull
  public final TextView accountSubName;

  @NonNull
  public final LinearLayout accountSubNameBloc;

  @NonNull
  public final TextViewCustom accountSupportAccountDeactivation;

  @NonNull
  public final TextViewCustom accountSupportAccountDeletion;

  @NonNull
  public final ImageView accountSupportArrow;

  @NonNull
  public final TextViewCustom accountSupportManageSubscription;

  @NonNull
  public final TextView accountSupportTitle;

  @NonNull
  public final LinearLayout accountThemeModeSettings;

  @NonNull
  public final LinearLayout accountThemeModeSettingsContainer;

  /**
   * Most rows in this layout are LinearLayouts, but this one and activityDevSettings are
   * ConstraintLayouts. Code that casts these fields or swaps their types must keep the layout file
   * and the constructor parameters in step.
   */
  @NonNull
  public final ConstraintLayout accountTrackingSettings;

  @NonNull
  public final ImageView accountTrackingSettingsArrow;

  @NonNull
  public final ConstraintLayout activityDevSettings;

  @NonNull
  public final ImageView activityDevSettingsArrow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView preferencesTitle;

  @NonNull
  public final LinearLayout soughtGender;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public and not final, and this class never assigns it, so it stays null until a setter
   * implementation stores a model. Reading it before setAccountScreenViewModel is called yields
   * null.
   */
  public AccountScreenViewModel mAccountScreenViewModel;

  /**
   * Same contract as mAccountScreenViewModel: it starts null and is filled only through
   * setGlobalViewModel.
   */
  public GlobalScreenViewModel mGlobalViewModel;

  /**
   * The parameter order must match the order in which inflation passes views. Swapping two
   * parameters of the same type, such as two TextViews, would compile but bind the wrong widgets.
   */
  public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBirthdate, LinearLayout accountBirthdateContainer,
      TextViewCustom accountCookiesPolicy, TextView accountEmail,
      LinearLayout accountEmailSettings, LinearLayout accountEmailSettingsContainer,
      TextViewCustom accountGeneralConditionOfUse, TextViewCustom accountLegalNotices,
      TextView accountPassword, LinearLayout accountPersonalDataBloc,
      ConstraintLayout accountPreferencesBloc, TextViewCustom accountPrivacyExplanation,
      TextViewCustom accountPrivacyPolicy, LinearLayout accountPushSettings,
      LinearLayout accountPushSettingsContainer, LinearLayout accountSubBloc,
      ImageView accountSubBlocArrow, LinearLayout accountSubBoostsBloc, TextView accountSubBoostsNb,
      LinearLayout accountSubCharmsBloc, TextView accountSubCharmsByPeriod,
      LinearLayout accountSubCharmsExtraBloc, TextView accountSubCharmsExtraNb,
      TextView accountSubCharmsNb, TextView accountSubExpiration,
      LinearLayout accountSubExpirationBloc, TextView accountSubName,
      LinearLayout accountSubNameBloc, TextViewCustom accountSupportAccountDeactivation,
      TextViewCustom accountSupportAccountDeletion, ImageView accountSupportArrow,
      TextViewCustom accountSupportManageSubscription, TextView accountSupportTitle,
      LinearLayout accountThemeModeSettings, LinearLayout accountThemeModeSettingsContainer,
      ConstraintLayout accountTrackingSettings, ImageView accountTrackingSettingsArrow,
      ConstraintLayout activityDevSettings, ImageView activityDevSettingsArrow, LinearLayout container,
      TextView preferencesTitle, LinearLayout soughtGender, Toolbar toolbar,
      TextView toolbarTitle) {
    // The first three arguments go straight to ViewDataBinding. _localFieldCount tells the base
    // class how many observable fields it tracks for this layout. Java requires this call before
    // any field assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBirthdate = accountBirthdate;
    this.accountBirthdateContainer = accountBirthdateContainer;
    this.accountCookiesPolicy = accountCookiesPolicy;
    this.accountEmail = accountEmail;
    this.accountEmailSettings = accountEmailSettings;
    this.accountEmailSettingsContainer = accountEmailSettingsContainer;
    this.accountGeneralConditionOfUse = accountGeneralConditionOfUse;
    this.accountLegalNotices = accountLegalNotices;
    this.accountPassword = accountPassword;
    this.accountPersonalDataBloc = accountPersonalDataBloc;
    this.accountPreferencesBloc = accountPreferencesBloc;
    this.accountPrivacyExplanation = accountPrivacyExplanation;
    this.accountPrivacyPolicy = accountPrivacyPolicy;
    this.accountPushSettings = accountPushSettings;
    this.accountPushSettingsContainer = accountPushSettingsContainer;
    this.accountSubBloc = accountSubBloc;
    this.accountSubBlocArrow = accountSubBlocArrow;
    this.accountSubBoostsBloc = accountSubBoostsBloc;
    this.accountSubBoostsNb = accountSubBoostsNb;
    this.accountSubCharmsBloc = accountSubCharmsBloc;
    this.accountSubCharmsByPeriod = accountSubCharmsByPeriod;
    this.accountSubCharmsExtraBloc = accountSubCharmsExtraBloc;
    this.accountSubCharmsExtraNb = accountSubCharmsExtraNb;
    this.accountSubCharmsNb = accountSubCharmsNb;
    this.accountSubExpiration = accountSubExpiration;
    this.accountSubExpirationBloc = accountSubExpirationBloc;
    this.accountSubName = accountSubName;
    this.accountSubNameBloc = accountSubNameBloc;
    this.accountSupportAccountDeactivation = accountSupportAccountDeactivation;
    this.accountSupportAccountDeletion = accountSupportAccountDeletion;
    this.accountSupportArrow = accountSupportArrow;
    this.accountSupportManageSubscription = accountSupportManageSubscription;
    this.accountSupportTitle = accountSupportTitle;
    this.accountThemeModeSettings = accountThemeModeSettings;
    this.accountThemeModeSettingsContainer = accountThemeModeSettingsContainer;
    this.accountTrackingSettings = accountTrackingSettings;
    this.accountTrackingSettingsArrow = accountTrackingSettingsArrow;
    this.activityDevSettings = activityDevSettings;
    this.activityDevSettingsArrow = activityDevSettingsArrow;
    this.container = container;
    this.preferencesTitle = preferencesTitle;
    this.soughtGender = soughtGender;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Accepts null, as the annotation allows. The body comes from the concrete subclass that
   * inflation creates, since an abstract class cannot be instantiated on its own.
   */
  public abstract void setAccountScreenViewModel(@Nullable AccountScreenViewModel accountScreenViewModel);

  /**
   * Separate from the account view model, so either one can be replaced or cleared without
   * touching the other.
   */
  public abstract void setGlobalViewModel(@Nullable GlobalScreenViewModel globalViewModel);

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil currently holds as default, which is null unless
    // one was set, so ordinary callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass their own binding component. It is marked deprecated, so new
   * code goes through the three-argument form.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates account_fragment with the given root and attach flag, then returns
    // the binding for that layout. The explicit type argument types the result as
    // AccountFragmentBinding without a cast at the call site.
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, root, attachToRoot, component);
  }
}
