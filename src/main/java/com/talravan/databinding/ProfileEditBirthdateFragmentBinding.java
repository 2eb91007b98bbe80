/*
 * Holds typed references to the views of the birthdate editing layout: three SpinnerCustom pickers
 * named for days, months and years, each with an arrow ImageView, plus a grouping
 * ConstraintLayout, a title TextView and a Toolbar. The abstract class only stores these
 * references. A concrete subclass finds the views in the inflated layout and passes them to the
 * constructor. Callers get an instance through inflate, which hands the layout resource to
 * ViewDataBinding so that it builds both the view tree and the matching binding.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.SpinnerCustom;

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
   * Takes views that were already found in the layout. The first three arguments go to
   * ViewDataBinding, and each view argument is stored in the field of the same name with no null
   * check.
   */
  public ProfileEditBirthdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerCustom birthdateDateDays, ImageView birthdateDateDaysArrow,
      SpinnerCustom birthdateDateMonths, ImageView birthdateDateMonthsArrow,
      SpinnerCustom birthdateDateYears, ImageView birthdateDateYearsArrow,
      ConstraintLayout dateBloc, TextView title, Toolbar toolbar) {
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
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // ViewDataBinding inflates profile_edit_birthdate_fragment into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ProfileEditBirthdateFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_birthdate_fragment, root, attachToRoot, component);
  }
}
