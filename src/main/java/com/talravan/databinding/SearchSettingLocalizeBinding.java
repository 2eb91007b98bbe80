/*
 * Wraps the search_setting_localize layout and exposes its ConstraintLayout root, two TextViews
 * and a CheckboxCustom as final fields. Callers either use inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind looks up each child by id and
 * throws on the first one that is absent, so an instance it returns holds every view.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.ui.base.customView.CheckboxCustom;

public final class SearchSettingLocalizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView searchSettingLocalizeCity;

  @NonNull
  public final CheckboxCustom searchSettingLocalizeSwitch;

  public SearchSettingLocalizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull TextView searchSettingLocalizeCity,
      @NonNull CheckboxCustom searchSettingLocalizeSwitch) {
    this.rootView = rootView;
    this.label = label;
    this.searchSettingLocalizeCity = searchSettingLocalizeCity;
    this.searchSettingLocalizeSwitch = searchSettingLocalizeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and nothing is attached.
   */
  @NonNull
  public static SearchSettingLocalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSettingLocalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_setting_localize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingLocalizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the first absent
    // child; later lookups are skipped.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.search_setting_localize_city;
      TextView searchSettingLocalizeCity = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingLocalizeCity == null) {
        break missingId;
      }

      id = R.id.search_setting_localize_switch;
      CheckboxCustom searchSettingLocalizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingLocalizeSwitch == null) {
        break missingId;
      }

      return new SearchSettingLocalizeBinding((ConstraintLayout) rootView, label,
          searchSettingLocalizeCity, searchSettingLocalizeSwitch);
    }
    // getResourceName turns the failing id into a readable name, such as
    // com.talravan:id/search_setting_localize_city, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
