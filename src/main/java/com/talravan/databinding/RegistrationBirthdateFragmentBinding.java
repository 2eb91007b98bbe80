/*
 * Declares the view fields and the view-model variable of the registration birthdate screen, and
 * leaves the binding logic to a subclass that implements setRegistrationScreenViewModel. The
 * fields hold the day, month and year spinners with their arrow images, the guidelines, the titles
 * and the next button, each set once in the constructor. The inflate methods go through the data
 * binding library, which creates the binding for the layout resource and fills these fields.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.SpinnerCustom;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class RegistrationBirthdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerCustom birthdateDateDays;

  @NonNull
  public final ImageView birthdateDateDaysArrow;

  @NonNull
  public final SpinnerCustom birthdateDateMonths;

  @NonNull
  public final ImageView birthdateDateMonthsArrow;

  @NonNull
  public final SpinnerCustom birthdateDateYears;

  @NonNull
  public final ImageView birthdateDateYearsArrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  /**
   * Set from the constructor parameter called layout; the subclass passes slot 0 of its mapped
   * views here.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final StateButtonCustom regBirthdateNext;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Last value given to setRegistrationScreenViewModel; it stays null until that is called, and
   * the subclass reads it on each rebind and each click.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  public RegistrationBirthdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerCustom birthdateDateDays, ImageView birthdateDateDaysArrow,
      SpinnerCustom birthdateDateMonths, ImageView birthdateDateMonthsArrow,
      SpinnerCustom birthdateDateYears, ImageView birthdateDateYearsArrow,
      ConstraintLayout container, Guideline guidelineButton, Guideline guidelineTitle,
      Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart, ConstraintLayout layout,
      StateButtonCustom regBirthdateNext, TextView subtitle, TextView title) {
    // The local field count tells the base class how many observable values this binding may
    // track; the subclass passes one.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateDateDays = birthdateDateDays;
    this.birthdateDateDaysArrow = birthdateDateDaysArrow;
    this.birthdateDateMonths = birthdateDateMonths;
    this.birthdateDateMonthsArrow = birthdateDateMonthsArrow;
    this.birthdateDateYears = birthdateDateYears;
    this.birthdateDateYearsArrow = birthdateDateYearsArrow;
    this.container = container;
    this.guidelineButton = guidelineButton;
    this.guidelineTitle = guidelineTitle;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout_2 = layout;
    this.regBirthdateNext = regBirthdateNext;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setRegistrationScreenViewModel(
      @Nullable RegistrationScreenViewModel RegistrationScreenViewModel);

  @NonNull
  public static RegistrationBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegistrationBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call types the inflated binding as this class; with attachToRoot true the views
    // are added to root.
    return ViewDataBinding.<RegistrationBirthdateFragmentBinding>inflateInternal(inflater, R.layout.registration_birthdate_fragment, root, attachToRoot, component);
  }
}
