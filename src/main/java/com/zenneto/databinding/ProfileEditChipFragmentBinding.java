/*
 * View binding for the profile_edit_chip_fragment layout, a chip-selection form with a counter, a
 * limit label and a free-text entry. inflate builds the view tree unattached, adds it to the
 * parent only on request, and hands it to bind. bind resolves each child id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. layout_2 and rootView hold the
 * same root object.
 */
package com.zenneto.databinding;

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

import com.zenneto.R$id;
import com.zenneto.R$layout;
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
   * Same object as rootView, because bind reuses the root instead of looking it up.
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
   * Stores the views as given; bind is the path that guarantees none is null.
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
    // attachToRoot is false so the layout root itself is returned for bind; attaching happens
    // separately.
    View root = inflater.inflate(R$layout.profile_edit_chip_fragment, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditChipFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing view breaks out of this block with id set to the failing lookup; falling through
    // to the return means all views exist.
    missingId: {
      id = R$id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Looked up as a child by id, so it is a different layout from the root held in layout_2.
      id = R$id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R$id.data_container;
      ScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // The root is cast, not searched; a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R$id.max_limit;
      TextView maxLimit = ViewBindings.findChildViewById(rootView, id);
      if (maxLimit == null) {
        break missingId;
      }

      id = R$id.other_edittext;
      EditText otherEdittext = ViewBindings.findChildViewById(rootView, id);
      if (otherEdittext == null) {
        break missingId;
      }

      id = R$id.other_title;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R$id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same root cast is passed as both rootView and layout2.
      return new ProfileEditChipFragmentBinding((ConstraintLayout) rootView, chipGroup, container,
          counter, dataContainer, layout2, maxLimit, otherEdittext, otherTitle, subtitle);
    }
    // Converts the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
