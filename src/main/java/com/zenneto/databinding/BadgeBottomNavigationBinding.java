/*
 * Binds a badge layout whose FrameLayout root also serves as the badge container, with one
 * TextView child found by id. inflate creates the layout and passes its root to bind. bind returns
 * a binding or throws a NullPointerException naming the missing child.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class BadgeBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, since bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout badgeBottomNavigation;

  @NonNull
  public final TextView badgeBottomNavigationText;

  public BadgeBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeBottomNavigation,
      @NonNull TextView badgeBottomNavigationText) {
    this.rootView = rootView;
    this.badgeBottomNavigation = badgeBottomNavigation;
    this.badgeBottomNavigationText = badgeBottomNavigationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.badge_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBottomNavigationBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with a
    // ClassCastException even when the text child exists.
    FrameLayout badgeBottomNavigation = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R$id.badge_bottom_navigation_text;
      TextView badgeBottomNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottomNavigationText == null) {
        break missingId;
      }

      return new BadgeBottomNavigationBinding((FrameLayout) rootView, badgeBottomNavigation,
          badgeBottomNavigationText);
    }
    // Only one id is checked, so this message can only name badge_bottom_navigation_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
