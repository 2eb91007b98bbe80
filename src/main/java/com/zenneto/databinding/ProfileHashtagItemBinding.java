/*
 * Wraps a hashtag chip item layout, holding its root ConstraintLayout, a bottom spacer and the
 * custom chip. It is created either by inflating the layout or by locating both children in an
 * existing view.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;
import com.zenneto.ui.base.customView.ChipCustom;

public final class ProfileHashtagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ChipCustom profileHashtag;

  public ProfileHashtagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ChipCustom profileHashtag) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.profileHashtag = profileHashtag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static ProfileHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the item's own root rather than the parent,
    // then attaches it by hand. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_hashtag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHashtagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the error names the exact view that failed.
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.profile_hashtag;
      ChipCustom profileHashtag = ViewBindings.findChildViewById(rootView, id);
      if (profileHashtag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ProfileHashtagItemBinding((ConstraintLayout) rootView, bottomSpace,
          profileHashtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
