/*
 * View binding for the profile_edit_spinner_fragment layout: a ConstraintLayout root plus an arrow
 * image, a scroll view, a SpinnerCustom dropdown, a spinner container and a subtitle. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and hands it to
 * bind. bind resolves the five ids in a fixed order and stops at the first one missing, reporting
 * it by resource name in a NullPointerException. The binding keeps no state beyond its final view
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R;
import com.zenneto.ui.base.customView.SpinnerCustom;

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
      @NonNull ImageView arrow, @NonNull ScrollView dataContainer, @NonNull SpinnerCustom dropdown,
      @NonNull ConstraintLayout spinnerContainer, @NonNull TextView subtitle) {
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout itself rather than the parent, which
    // the ConstraintLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.profile_edit_spinner_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditSpinnerFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so the constructor runs only when all
    // five views are found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.data_container;
      // Unlike the seekbar fragment, the scroll view here is a child found by id, not the root.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ProfileEditSpinnerFragmentBinding((ConstraintLayout) rootView, arrow, dataContainer,
          dropdown, spinnerContainer, subtitle);
    }
    // For example, if R.id.dropdown is absent, id still holds that value, and its resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
