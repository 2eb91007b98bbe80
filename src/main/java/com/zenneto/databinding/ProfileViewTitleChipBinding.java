/*
 * Binds a profile row made of a title text and a ChipGroup under a ConstraintLayout root.
 * Inflation creates the tree and hands it to bind, which resolves the chip group first and then
 * the title, stopping at the first child it cannot find. Callers get a holder whose fields are all
 * present, or an exception naming the missing ID.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.google.android.material.chip.ChipGroup;

public final class ProfileViewTitleChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup profileChips;

  @NonNull
  public final TextView profileTitle;

  public ProfileViewTitleChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup profileChips, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.profileChips = profileChips;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewTitleChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root is laid out only once a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewTitleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R$layout.profile_view_title_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewTitleChipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is stored before its lookup, so a break carries the failing ID to the error path
    // after the block.
    missingId: {
      id = R$id.profile_chips;
      // The found view is returned as a ChipGroup; a view of another class under this ID would
      // fail with ClassCastException at this assignment.
      ChipGroup profileChips = ViewBindings.findChildViewById(rootView, id);
      if (profileChips == null) {
        break missingId;
      }

      id = R$id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top-level element must be a ConstraintLayout.
      return new ProfileViewTitleChipBinding((ConstraintLayout) rootView, profileChips,
          profileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title is absent, the message ends with the resource name of
    // profile_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
