/*
 * Wraps an inflated profile layout so callers get typed references to its root ConstraintLayout, a
 * spacer view and a text view. Both inflate overloads end in bind, which resolves each child by ID
 * and builds the holder. A layout that lacks either child therefore fails when it is bound, not
 * when the field is first used.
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

public final class ProfileViewNotSetTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final TextView profileText;

  public ProfileViewNotSetTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View extraTopSpace, @NonNull TextView profileText) {
    this.rootView = rootView;
    this.extraTopSpace = extraTopSpace;
    this.profileText = profileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ProfileViewNotSetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewNotSetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R$layout.profile_view_not_set_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewNotSetTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID whose lookup just failed, since each
    // break follows its own assignment.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ProfileViewNotSetTextBinding((ConstraintLayout) rootView, extraTopSpace,
          profileText);
    }
    // getResourceName turns the numeric ID into its resource name so the exception text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
