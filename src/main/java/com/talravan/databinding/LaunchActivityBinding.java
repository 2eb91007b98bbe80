/*
 * Binds the launch layout: it finds nine child views by id, holds the ConstraintLayout root as
 * both rootView and layout_2, and throws when any lookup fails. The inflate overloads inflate the
 * layout and defer to bind. Every path therefore yields either a binding with all fields set or an
 * exception.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class LaunchActivityBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView debugCompose;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLogo;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView launchCompose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout launchPromotionalContainer;

  @NonNull
  public final android.widget.TextView launchPromotionalMessage;

  /**
   * Holds the same object as rootView. bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout_2;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.view.View snackbarPosition;

  public LaunchActivityBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @NonNull android.widget.FrameLayout content,
      @NonNull androidx.compose.ui.platform.ComposeView debugCompose,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineLogo,
      @NonNull androidx.compose.ui.platform.ComposeView launchCompose,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout launchPromotionalContainer,
      @NonNull android.widget.TextView launchPromotionalMessage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layout_2,
      @NonNull android.widget.ImageView logo, @NonNull android.view.View snackbarPosition) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.debugCompose = debugCompose;
    this.guidelineLogo = guidelineLogo;
    this.launchCompose = launchCompose;
    this.launchPromotionalContainer = launchPromotionalContainer;
    this.launchPromotionalMessage = launchPromotionalMessage;
    this.layout_2 = layout_2;
    this.logo = logo;
    this.snackbarPosition = snackbarPosition;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so its params still come from parent, then added by hand
   * when attachToParent is true. A null parent with true fails at addView.
   */
  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first missing one, so only that id is reported
   * even when several are absent.
   */
  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.debug_compose;
      ComposeView debugCompose = ViewBindings.findChildViewById(rootView, id);
      if (debugCompose == null) {
        break missingId;
      }

      id = R.id.guideline_logo;
      Guideline guidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogo == null) {
        break missingId;
      }

      id = R.id.launch_compose;
      ComposeView launchCompose = ViewBindings.findChildViewById(rootView, id);
      if (launchCompose == null) {
        break missingId;
      }

      id = R.id.launch_promotional_container;
      ConstraintLayout launchPromotionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (launchPromotionalContainer == null) {
        break missingId;
      }

      id = R.id.launch_promotional_message;
      TextView launchPromotionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (launchPromotionalMessage == null) {
        break missingId;
      }

      // This cast runs before logo and snackbarPosition are looked up. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, even if later views are
      // missing.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // snackbarPosition is typed as a plain View, so a view of any class carrying this id
      // satisfies the lookup.
      id = R.id.snackbar_position;
      View snackbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (snackbarPosition == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object passed as layout2.
      return new LaunchActivityBinding((ConstraintLayout) rootView, container, content, debugCompose,
          guidelineLogo, launchCompose, launchPromotionalContainer, launchPromotionalMessage,
          layout2, logo, snackbarPosition);
    }
    // id still holds the resource id whose lookup returned null, and getResourceName turns it into
    // the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
