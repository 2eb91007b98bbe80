/*
 * Declares the view fields and the bound view model for the pseudo registration layout, and offers
 * inflate entry points that return a binding of this type. The implementing subclass supplies
 * every view through the constructor and implements setRegistrationScreenViewModel. Callers
 * inflate first, then set the model, which the subclass reads from mRegistrationScreenViewModel
 * while binding and when callbacks fire.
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
import com.talravan.ui.registration.RegistrationScreenViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationPseudoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerBloc;

  @NonNull
  public final TextInputLayout containerPseudo;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextInputEditText regPseudo;

  @NonNull
  public final TextView regPseudoExplain;

  @NonNull
  public final StateButtonCustom regPseudoNext;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter and read during binding and inside the click and editor
   * callbacks; while it is null those callbacks do nothing.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  public RegistrationPseudoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ConstraintLayout containerBloc,
      TextInputLayout containerPseudo, TextView disclaimer, Guideline guidelineButton,
      Guideline guidelineTitle, Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart,
      ConstraintLayout layout2, TextInputEditText regPseudo, TextView regPseudoExplain,
      StateButtonCustom regPseudoNext, TextView subtitle, TextView title) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is final and fixed here, so the subclass must pass its casts in exactly
    // this parameter order.
    this.container = container;
    this.containerBloc = containerBloc;
    this.containerPseudo = containerPseudo;
    this.disclaimer = disclaimer;
    this.guidelineButton = guidelineButton;
    this.guidelineTitle = guidelineTitle;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout2 = layout2;
    this.regPseudo = regPseudo;
    this.regPseudoExplain = regPseudoExplain;
    this.regPseudoNext = regPseudoNext;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setRegistrationScreenViewModel(
      RegistrationScreenViewModel registrationScreenViewModel);

  @NonNull
  public static RegistrationPseudoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationPseudoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.registration_pseudo_fragment and returns the binding data
    // binding creates for it, cast to this type; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<RegistrationPseudoFragmentBinding>inflateInternal(inflater, R.layout.registration_pseudo_fragment, root, attachToRoot, component);
  }
}
