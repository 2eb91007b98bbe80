/*
 * Wraps the profile_edit_love_seekbar layout in an object holding its root ConstraintLayout, a
 * LoveSeekbar, a subtitle, and the two TextViews that flank the bar as min and max labels. The
 * one-argument inflate builds the layout with no parent. The three-argument form may attach it to
 * a parent. Both end in bind, which finds the four children by ID in order and throws a
 * NullPointerException naming the first one that is missing.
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
import com.talravan.R;
import com.talravan.ui.base.customView.LoveSeekbar;

public final class ProfileEditLoveSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final LoveSeekbar seekbar;

  @NonNull
  public final TextView subtitle;

  public ProfileEditLoveSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxValue, @NonNull TextView minValue, @NonNull LoveSeekbar seekbar,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.seekbar = seekbar;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditLoveSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is created detached and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditLoveSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.profile_edit_love_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. The lookups
   * run in the order max_value, min_value, seekbar, subtitle.
   */
  @NonNull
  public static ProfileEditLoveSeekbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.min_value;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.seekbar;
      LoveSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Only reached when all four lookups have returned views.
      return new ProfileEditLoveSeekbarBinding((ConstraintLayout) rootView, maxValue, minValue,
          seekbar, subtitle);
    }
    // id names the lookup that stopped the sequence. For example, if seekbar is absent,
    // R.id.seekbar becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
