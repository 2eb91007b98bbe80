/*
 * Exposes the views of the profile_edit_birthdate_fragment layout, which holds a day, month and
 * year spinner each paired with an arrow image, as final fields. Instances come from the static
 * inflate methods, which delegate to ViewDataBinding.inflateInternal to inflate the layout and
 * build the concrete subclass. No binding variable is declared, so the binding carries views only.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.SpinnerCustom;

public abstract class ProfileEditBirthdateFragmentBinding extends ViewDataBinding {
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
  public final ConstraintLayout dateBloc;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Days, months and years use the same SpinnerCustom and ImageView types, so only argument
   * position keeps them apart; the order must match the subclass call.
   */
  public ProfileEditBirthdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerCustom birthdateDateDays, ImageView birthdateDateDaysArrow,
      SpinnerCustom birthdateDateMonths, ImageView birthdateDateMonthsArrow,
      SpinnerCustom birthdateDateYears, ImageView birthdateDateYearsArrow,
      ConstraintLayout dateBloc, TextView title, Toolbar toolbar) {
    // Must come first; the local field count tells the base class how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateDateDays = birthdateDateDays;
    this.birthdateDateDaysArrow = birthdateDateDaysArrow;
    this.birthdateDateMonths = birthdateDateMonths;
    this.birthdateDateMonthsArrow = birthdateDateMonthsArrow;
    this.birthdateDateYears = birthdateDateYears;
    this.birthdateDateYearsArrow = birthdateDateYearsArrow;
    this.dateBloc = dateBloc;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProfileEditBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the birthdate layout by resource id; when attachToRoot is true the result is added
    // to root.
    return ViewDataBinding.<ProfileEditBirthdateFragmentBinding>inflateInternal(inflater, R$layout.profile_edit_birthdate_fragment, root, attachToRoot, component);
  }
}
