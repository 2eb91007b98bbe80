/*
 * Binds the search_setting_single_radio_item_left layout, a LinearLayout root holding a label
 * TextView and a RadioButtonWhiteCustom. inflate creates the tree and passes it to bind, which
 * resolves both children by id before building the instance.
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

public final class SearchSettingSingleRadioItemLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButtonWhiteCustom radio;

  public SearchSettingSingleRadioItemLeftBinding(@NonNull LinearLayout rootView,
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
  public static SearchSettingSingleRadioItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout params. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_setting_single_radio_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingSingleRadioItemLeftBinding bind(@NonNull View rootView) {
    int id;
    // The label is searched first, so if both children are absent the message names label. id is
    // updated before each lookup so it names the first miss.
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

      // The cast happens only after both lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new SearchSettingSingleRadioItemLeftBinding((LinearLayout) rootView, label, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
