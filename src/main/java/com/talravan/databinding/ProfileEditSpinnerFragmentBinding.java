/*
 * View binding for profile_edit_spinner_fragment: inflate creates the view tree, and bind fetches
 * the arrow, scroll container, custom spinner, spinner container and subtitle by id. It then wraps
 * them together with the ConstraintLayout root. All five children are required. Lookups run in a
 * fixed order, and the first one that returns null ends binding with a NullPointerException naming
 * that id. Unlike the seekbar binding, the scroll container here is a separate child and not the
 * root.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.SpinnerCustom;

public final class ProfileEditSpinnerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ScrollView dataContainer;

  @NonNull
  public final SpinnerCustom dropdown;

  @NonNull
  public final ConstraintLayout spinnerContainer;

  @NonNull
  public final TextView subtitle;

  public ProfileEditSpinnerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ScrollView dataContainer,
      @NonNull SpinnerCustom dropdown, @NonNull ConstraintLayout spinnerContainer,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dataContainer = dataContainer;
    this.dropdown = dropdown;
    this.spinnerContainer = spinnerContainer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_edit_spinner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditSpinnerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order arrow, data_container, dropdown, spinner_container, subtitle, and id
    // always holds the one being looked up. So if dropdown and subtitle are both absent, the
    // message names dropdown.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.data_container;
      ScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.dropdown;
      SpinnerCustom dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      ConstraintLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ProfileEditSpinnerFragmentBinding((ConstraintLayout) rootView, arrow, dataContainer,
          dropdown, spinnerContainer, subtitle);
    }
    // Reached only through a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
