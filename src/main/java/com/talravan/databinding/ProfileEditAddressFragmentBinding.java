/*
 * Declares the data-binding holder for a profile address form. It holds country, region,
 * region-city and city dropdowns with their containers and arrows, a region-city text field, a zip
 * code field and a subtitle, all inside a scroll view. It also keeps a GeoAddressScreenViewModel
 * reference, set through an abstract setter that the subclass implements. The inflate overloads
 * pass the layout ID to ViewDataBinding.inflateInternal, which creates the matching concrete
 * binding.
 */
package com.talravan.databinding;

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

import com.talravan.R;
import com.talravan.ui.account.geo.GeoAddressScreenViewModel;
import com.talravan.ui.base.customView.SpinnerCustom;
import com.talravan.ui.base.customView.TextInputEditTextCustom;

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

  @NonNull
  public final ConstraintLayout layout;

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
   * Written only through setGeoAddressScreenViewModel. It is null until that setter is first
   * called.
   */
  public GeoAddressScreenViewModel mGeoAddressScreenViewModel;

  /**
   * The views arrive in alphabetical order, not layout order. The subclass passes each one from
   * its mapBindings slot, so any change to the views must keep both orders matched.
   */
  public ProfileEditAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cityArrow, SpinnerCustom cityDropdown,
      ConstraintLayout cityDropdownContainer, ConstraintLayout container, ImageView countryArrow,
      SpinnerCustom countryDropdown, ConstraintLayout countryDropdownContainer,
      ScrollView dataContainer, ConstraintLayout layout, ImageView regionArrow,
      ImageView regionCityArrow, SpinnerCustom regionCityDropdown,
      ConstraintLayout regionCityDropdownContainer, TextInputEditTextCustom regionCityText,
      SpinnerCustom regionDropdown, ConstraintLayout regionDropdownContainer, TextView subtitle,
      TextInputEditTextCustom zipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityArrow = cityArrow;
    this.cityDropdown = cityDropdown;
    this.cityDropdownContainer = cityDropdownContainer;
    this.container = container;
    this.countryArrow = countryArrow;
    this.countryDropdown = countryDropdown;
    this.countryDropdownContainer = countryDropdownContainer;
    this.dataContainer = dataContainer;
    this.layout = layout;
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
   * The subclass shown only stores the model; it does not refresh any view.
   */
  public abstract void setGeoAddressScreenViewModel(
      @Nullable GeoAddressScreenViewModel geoAddressScreenViewModel);

  @NonNull
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEditAddressFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_address_fragment, root, attachToRoot, component);
  }
}
