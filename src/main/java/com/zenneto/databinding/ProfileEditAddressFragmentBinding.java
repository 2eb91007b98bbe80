/*
 * Holds typed references to every view of the profile_edit_address_fragment layout, which is an
 * address form built from dropdowns, arrow images and text inputs, plus a slot for a
 * GeoAddressScreenViewModel. The constructor receives each view already located and stores it in a
 * final field, so callers reach views through fields instead of lookups. The static inflate
 * methods are the entry points: the three-argument form passes the default binding component to
 * the four-argument form. That form hands inflation and construction of the concrete subclass to
 * ViewDataBinding.inflateInternal. The view model is supplied afterwards through the abstract
 * setter.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.account.geo.GeoAddressScreenViewModel;
import com.zenneto.ui.base.customView.SpinnerCustom;
import com.zenneto.ui.base.customView.TextInputEditTextCustom;

/**
 * Dirty tracking and rebinding live in ProfileEditAddressFragmentBindingImpl; this type only
 * exposes the views and declares the view-model setter.
 */
public abstract class ProfileEditAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cityArrow;

  @NonNull
  public final SpinnerCustom cityDropdown;

  @NonNull
  public final ConstraintLayout cityDropdownContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final SpinnerCustom countryDropdown;

  @NonNull
  public final ConstraintLayout countryDropdownContainer;

  @NonNull
  public final ScrollView dataContainer;

  /**
   * Receives the layout's root ConstraintLayout, which is slot 0 of the binding array in the
   * concrete subclass, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView regionArrow;

  @NonNull
  public final ImageView regionCityArrow;

  @NonNull
  public final SpinnerCustom regionCityDropdown;

  @NonNull
  public final ConstraintLayout regionCityDropdownContainer;

  @NonNull
  public final TextInputEditTextCustom regionCityText;

  @NonNull
  public final SpinnerCustom regionDropdown;

  @NonNull
  public final ConstraintLayout regionDropdownContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputEditTextCustom zipcode;

  /**
   * Public and non-final; it stays null until setGeoAddressScreenViewModel or setVariable assigns
   * it.
   */
  public GeoAddressScreenViewModel mGeoAddressScreenViewModel;

  /**
   * Views are matched to fields only by argument position. Several arguments share a type, such as
   * four ImageViews and four SpinnerCustoms. Swapping two of them still compiles but puts the
   * wrong view in a field, so the order must match the subclass call exactly.
   */
  public ProfileEditAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cityArrow, SpinnerCustom cityDropdown,
      ConstraintLayout cityDropdownContainer, ConstraintLayout container, ImageView countryArrow,
      SpinnerCustom countryDropdown, ConstraintLayout countryDropdownContainer,
      ScrollView dataContainer, ConstraintLayout layout2, ImageView regionArrow,
      ImageView regionCityArrow, SpinnerCustom regionCityDropdown,
      ConstraintLayout regionCityDropdownContainer, TextInputEditTextCustom regionCityText,
      SpinnerCustom regionDropdown, ConstraintLayout regionDropdownContainer, TextView subtitle,
      TextInputEditTextCustom zipcode) {
    // The base constructor must run before any field is set; _localFieldCount is the number of
    // observable fields the base class tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityArrow = cityArrow;
    this.cityDropdown = cityDropdown;
    this.cityDropdownContainer = cityDropdownContainer;
    this.container = container;
    this.countryArrow = countryArrow;
    this.countryDropdown = countryDropdown;
    this.countryDropdownContainer = countryDropdownContainer;
    this.dataContainer = dataContainer;
    this.layout_2 = layout2;
    this.regionArrow = regionArrow;
    this.regionCityArrow = regionCityArrow;
    this.regionCityDropdown = regionCityDropdown;
    this.regionCityDropdownContainer = regionCityDropdownContainer;
    this.regionCityText = regionCityText;
    this.regionDropdown = regionDropdown;
    this.regionDropdownContainer = regionDropdownContainer;
    this.subtitle = subtitle;
    this.zipcode = zipcode;
  }

  /**
   * Null is accepted, which leaves the binding with no view model.
   */
  public abstract void setGeoAddressScreenViewModel(
      @Nullable GeoAddressScreenViewModel geoAddressScreenViewModel);

  @NonNull
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the application-wide component, which may be
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for it; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<ProfileEditAddressFragmentBinding>inflateInternal(inflater, R$layout.profile_edit_address_fragment, root, attachToRoot, component);
  }
}
