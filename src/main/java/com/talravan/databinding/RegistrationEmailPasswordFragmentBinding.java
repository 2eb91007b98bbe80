/*
 * Declares the views and the view-model variable of the registration email and password screen,
 * and a subclass supplies setRegistrationScreenViewModel and the binding logic. The fields cover
 * the email and password inputs with their layouts, the two consent checkboxes with their blocks
 * and texts, a loader, the finish button and the layout guidelines, each set once in the
 * constructor. Callers get an instance through inflate, which lets the data binding library create
 * the binding for the layout resource.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.CheckboxCustom;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationEmailPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout containerMail;

  @NonNull
  public final TextInputLayout containerPassword;

  @NonNull
  public final TextView disclaimerMail;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  /**
   * Set from the constructor parameter called layout, not from one named layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextInputEditText regEmail;

  @NonNull
  public final StateButtonCustom regFinish;

  @NonNull
  public final TextInputEditText regPassword;

  @NonNull
  public final TextView regPasswordExplain;

  @NonNull
  public final CheckboxCustom regPrivacySensibleDataCheck;

  @NonNull
  public final ConstraintLayout regPrivacySensibleDataCheckBloc;

  @NonNull
  public final TextView regPrivacySensibleDataCheckText;

  @NonNull
  public final TextView regRecaptchaText;

  @NonNull
  public final CheckboxCustom regTermsPrivacyCheck;

  @NonNull
  public final ConstraintLayout regTermsPrivacyCheckBloc;

  @NonNull
  public final TextView regTermsPrivacyCheckText;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The bound view model as last set through the subclass setter; it stays null until then.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  /**
   * The parameters follow the fields in alphabetical order of field name. A subclass must pass the
   * views in exactly this order: several share a type, so a swap would still compile but bind the
   * wrong views.
   */
  public RegistrationEmailPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonContainer, ConstraintLayout container,
      TextInputLayout containerMail, TextInputLayout containerPassword, TextView disclaimerMail,
      Guideline guidelineButton, Guideline guidelineTitle, Guideline guidelineVerticalEnd,
      Guideline guidelineVerticalStart, ConstraintLayout layout, ProgressBar loader,
      TextInputEditText regEmail, StateButtonCustom regFinish, TextInputEditText regPassword,
      TextView regPasswordExplain, CheckboxCustom regPrivacySensibleDataCheck,
      ConstraintLayout regPrivacySensibleDataCheckBloc, TextView regPrivacySensibleDataCheckText,
      TextView regRecaptchaText, CheckboxCustom regTermsPrivacyCheck,
      ConstraintLayout regTermsPrivacyCheckBloc, TextView regTermsPrivacyCheckText,
      ScrollView scrollview, View separator, TextView subtitle, TextView title) {
    // The local field count is how many observable values the subclass may track through the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.containerMail = containerMail;
    this.containerPassword = containerPassword;
    this.disclaimerMail = disclaimerMail;
    this.guidelineButton = guidelineButton;
    this.guidelineTitle = guidelineTitle;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout_2 = layout;
    this.loader = loader;
    this.regEmail = regEmail;
    this.regFinish = regFinish;
    this.regPassword = regPassword;
    this.regPasswordExplain = regPasswordExplain;
    this.regPrivacySensibleDataCheck = regPrivacySensibleDataCheck;
    this.regPrivacySensibleDataCheckBloc = regPrivacySensibleDataCheckBloc;
    this.regPrivacySensibleDataCheckText = regPrivacySensibleDataCheckText;
    this.regRecaptchaText = regRecaptchaText;
    this.regTermsPrivacyCheck = regTermsPrivacyCheck;
    this.regTermsPrivacyCheckBloc = regTermsPrivacyCheckBloc;
    this.regTermsPrivacyCheckText = regTermsPrivacyCheckText;
    this.scrollview = scrollview;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setRegistrationScreenViewModel(
      @Nullable RegistrationScreenViewModel RegistrationScreenViewModel);

  @NonNull
  public static RegistrationEmailPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegistrationEmailPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class from the layout resource; this call only types the
    // result as this abstract class.
    return ViewDataBinding.<RegistrationEmailPasswordFragmentBinding>inflateInternal(inflater, R.layout.registration_email_password_fragment, root, attachToRoot, component);
  }
}
