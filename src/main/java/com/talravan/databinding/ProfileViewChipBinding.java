/*
 * Binds the profile chip layout to a typed holder: inflate creates the views from the layout
 * resource, then bind looks up the one required child, the chip group, and wraps it together with
 * the root. Both inflate overloads end in bind, so the missing-view check applies whether the
 * views come from inflation or from an existing tree.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.google.android.material.chip.ChipGroup;

public final class ProfileViewChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup profileChips;

  public ProfileViewChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup profileChips) {
    this.rootView = rootView;
    this.profileChips = profileChips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached only afterwards, so bind always runs on the
    // new tree; passing attachToParent as true needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.profile_view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewChipBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.profile_chips;
      ChipGroup profileChips = ViewBindings.findChildViewById(rootView, id);
      if (profileChips == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ProfileViewChipBinding((ConstraintLayout) rootView, profileChips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
