/*
 * Holds typed references to a RadioGroup root with three theme radio buttons. inflate builds the
 * group and then calls bind, which looks up each button by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

/**
 * View binding for the account_theme_mode_settings_bloc layout.
 */
public final class AccountThemeModeSettingsBlocBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioSystem;

  @NonNull
  public final RadioGroup themeRadioGroup;

  public AccountThemeModeSettingsBlocBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton radioDark, @NonNull RadioButton radioLight,
      @NonNull RadioButton radioSystem, @NonNull RadioGroup themeRadioGroup) {
    this.rootView = rootView;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.themeRadioGroup = themeRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountThemeModeSettingsBlocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the group itself, then adds it to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.account_theme_mode_settings_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountThemeModeSettingsBlocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so if this lookup fails, id names radio_dark in the
      // error.
      id = R.id.radio_dark;
      RadioButton radioDark = ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radio_system;
      RadioButton radioSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioSystem == null) {
        break missingId;
      }

      // No lookup is made for the group: the root itself is the group, so themeRadioGroup and
      // rootView refer to the same object, and a root of another class throws ClassCastException.
      RadioGroup themeRadioGroup = (RadioGroup) rootView;

      return new AccountThemeModeSettingsBlocBinding((RadioGroup) rootView, radioDark, radioLight,
          radioSystem, themeRadioGroup);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
