/*
 * Gives typed references to a profile layout with a spacer, a text view and a title view under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind, which looks up
 * the three children in a fixed order and constructs the holder only when all three exist. The
 * first absent child, in that order, is the one reported.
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

public final class ProfileViewTitleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView profileTitle;

  public ProfileViewTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View extraTopSpace, @NonNull TextView profileText, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.extraTopSpace = extraTopSpace;
    this.profileText = profileText;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params; adding getRoot() to a container
    // is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so parent only supplies layout params; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R$layout.profile_view_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewTitleTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The search order is spacer, text, title; if both the text and the title are absent, the
    // error names profile_text because that lookup runs first.
    missingId: {
      id = R$id.extra_top_space;
      View extraTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraTopSpace == null) {
        break missingId;
      }

      id = R$id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R$id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the unchecked cast needs a ConstraintLayout
      // root.
      return new ProfileViewTitleTextBinding((ConstraintLayout) rootView, extraTopSpace, profileText,
          profileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the ID left in id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
