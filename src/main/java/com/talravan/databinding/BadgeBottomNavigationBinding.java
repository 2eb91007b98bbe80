/*
 * Wraps the badge_bottom_navigation layout, whose FrameLayout root is itself the badge container,
 * together with its one text view. inflate builds the tree unattached, adds it to the parent when
 * asked, and passes the root to bind. bind looks up the single child by id and throws with its
 * resource name if it is absent.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class BadgeBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; the layout root doubles as this view.
   */
  @NonNull
  public final FrameLayout badgeBottomNavigation;

  @NonNull
  public final TextView badgeBottomNavigationText;

  public BadgeBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeBottomNavigation, @NonNull TextView badgeBottomNavigationText) {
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.badge_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // No lookup happens for this view; the root itself is used. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      FrameLayout badgeBottomNavigation = (FrameLayout) rootView;

      id = R.id.badge_bottom_navigation_text;
      TextView badgeBottomNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottomNavigationText == null) {
        break missingId;
      }

      return new BadgeBottomNavigationBinding((FrameLayout) rootView, badgeBottomNavigation,
          badgeBottomNavigationText);
    }
    // Reached only when the text view is missing, so id is always badge_bottom_navigation_text
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
