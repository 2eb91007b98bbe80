/*
 * Wraps the profile_love_seekbar layout: a ConstraintLayout root holding max and min value labels,
 * a LoveSeekbar and a subtitle, exposed as typed fields. The inflate overloads build the layout
 * detached and hand it to bind. bind resolves each child by ID in declaration order and throws on
 * the first one that is absent, so a returned binding never holds a null field.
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
import com.zenneto.ui.base.customView.LoveSeekbar;

public final class ProfileLoveSeekbarBinding implements ViewBinding {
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

  public ProfileLoveSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView maxValue,
      @NonNull TextView minValue, @NonNull LoveSeekbar seekbar, @NonNull TextView subtitle) {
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
  public static ProfileLoveSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoveSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R$layout.profile_love_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoveSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that failed. If
    // both max_value and seekbar are missing, the message names max_value because it is checked
    // first.
    missingId: {
      id = R$id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R$id.min_value;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R$id.seekbar;
      LoveSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R$id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type makes the cast throw
      // ClassCastException.
      return new ProfileLoveSeekbarBinding((ConstraintLayout) rootView, maxValue, minValue,
          seekbar, subtitle);
    }
    // The exception message carries the readable resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
