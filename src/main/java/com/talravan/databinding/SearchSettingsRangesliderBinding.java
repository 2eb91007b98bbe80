/*
 * Binds the search_settings_rangeslider layout: a ConstraintLayout root with a RangeSliderCustom
 * and two TextViews, title and unit. Both inflate overloads lead to bind, which finds the three
 * children by id in the order slider, title, unit and throws on the first one that is absent.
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
import com.talravan.ui.base.customView.RangeSliderCustom;

public final class SearchSettingsRangesliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeSliderCustom slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  public SearchSettingsRangesliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSliderCustom slider, @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.slider = slider;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static SearchSettingsRangesliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSettingsRangesliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below with addView, not by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_settings_rangeslider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingsRangesliderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if slider and title exist but unit does not, the block breaks after the third
    // lookup with id equal to R.id.unit.
    missingId: {
      id = R.id.slider;
      RangeSliderCustom slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new SearchSettingsRangesliderBinding((ConstraintLayout) rootView, slider, title,
          unit);
    }
    // Converts that id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
