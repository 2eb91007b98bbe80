/*
 * Binds a layout whose ConstraintLayout root holds one TextView for the notification text. inflate
 * builds the view tree, adds it to a parent only when asked, and passes the root to bind, which
 * checks the single required child and throws with its resource name if that child is absent.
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

public final class NotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationText;

  public NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Only one child is required, so the lookup needs no labelled block: a null result goes
    // straight to the exception below.
    int id = R$id.notification_text;
    TextView notificationText = ViewBindings.findChildViewById(rootView, id);
    if (notificationText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a ConstraintLayout, or this cast throws.
    return new NotificationBinding((ConstraintLayout) rootView, notificationText);
  }
}
