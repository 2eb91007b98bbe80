/*
 * Binds the search_setting_single_radio_item_right layout, a LinearLayout root with a label
 * TextView and a RadioButtonWhiteCustom. inflate builds the tree and hands it to bind, which
 * resolves both children by id and only then constructs the binding.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.ui.base.customView.RadioButtonWhiteCustom;

public final class SearchSettingSingleRadioItemRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButtonWhiteCustom radio;

  public SearchSettingSingleRadioItemRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull RadioButtonWhiteCustom radio) {
    this.rootView = rootView;
    this.label = label;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSettingSingleRadioItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand below, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.search_setting_single_radio_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingSingleRadioItemRightBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is label, then radio, and id is set before each one. On a break, id holds
    // the first view that was not found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButtonWhiteCustom radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new SearchSettingSingleRadioItemRightBinding((LinearLayout) rootView, label, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
