/*
 * Wraps the profile_edit_chip_fragment layout in an object with typed references to its children:
 * a ChipGroup, an inner ConstraintLayout, a ScrollView, an EditText and several TextViews. inflate
 * builds the view tree, optionally adds it to a parent, and then calls bind. bind looks up the
 * children by ID one after another. It returns the binding only when all of them are found, and
 * otherwise throws a NullPointerException naming the first ID that had no view.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.google.android.material.chip.ChipGroup;

public final class ProfileEditChipFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ScrollView dataContainer;

  /**
   * The same object as rootView, since bind casts the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView maxLimit;

  @NonNull
  public final EditText otherEdittext;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Assigns each view to its field unchanged. Only bind checks that each one exists.
   */
  public ProfileEditChipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout container, @NonNull TextView counter,
      @NonNull ScrollView dataContainer, @NonNull ConstraintLayout layout2,
      @NonNull TextView maxLimit, @NonNull EditText otherEdittext, @NonNull TextView otherTitle,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.container = container;
    this.counter = counter;
    this.dataContainer = dataContainer;
    this.layout_2 = layout2;
    this.maxLimit = maxLimit;
    this.otherEdittext = otherEdittext;
    this.otherTitle = otherTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditChipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.profile_edit_chip_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts throw ClassCastException. Child views are
   * found by ID under rootView.
   */
  @NonNull
  public static ProfileEditChipFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.data_container;
      ScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, so this step never fails and leaves id unchanged.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.max_limit;
      TextView maxLimit = ViewBindings.findChildViewById(rootView, id);
      if (maxLimit == null) {
        break missingId;
      }

      id = R.id.other_edittext;
      EditText otherEdittext = ViewBindings.findChildViewById(rootView, id);
      if (otherEdittext == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found their views.
      return new ProfileEditChipFragmentBinding((ConstraintLayout) rootView, chipGroup, container,
          counter, dataContainer, layout2, maxLimit, otherEdittext, otherTitle, subtitle);
    }
    // id holds the ID of the lookup that failed. For example, a layout without max_limit reports
    // R.id.max_limit, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
