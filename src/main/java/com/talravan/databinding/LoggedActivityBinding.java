/*
 * Binds the logged_activity layout: bind looks up each required child by id, turns the
 * toolbar_animation child into its own nested ToolbarAnimationBlocBinding, and passes everything
 * to the constructor, whose public final fields expose the views. The two inflate overloads build
 * the tree detached and then bind it, one of them for callers that have no parent. Any required id
 * absent from the inflated layout makes bind throw before a binding is created.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LoggedActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationSeparator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout contentSecond;

  @NonNull
  public final LinearLayout contentSecondBloc;

  @NonNull
  public final ComposeView debugCompose;

  @NonNull
  public final View snackbarPosition;

  /**
   * Holds a binding for the toolbar block rather than a raw View, so that block's views are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarAnimationBlocBinding toolbarAnimation;

  /**
   * Takes the already-built nested binding for the toolbar block; bind creates it before calling
   * here.
   */
  public LoggedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull View bottomNavigationSeparator, @NonNull ConstraintLayout container,
      @NonNull FrameLayout content, @NonNull FrameLayout contentSecond,
      @NonNull LinearLayout contentSecondBloc, @NonNull ComposeView debugCompose,
      @NonNull View snackbarPosition, @NonNull ToolbarAnimationBlocBinding toolbarAnimation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationSeparator = bottomNavigationSeparator;
    this.container = container;
    this.content = content;
    this.contentSecond = contentSecond;
    this.contentSecondBloc = contentSecondBloc;
    this.debugCompose = debugCompose;
    this.snackbarPosition = snackbarPosition;
    this.toolbarAnimation = toolbarAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument version never reaches
    // addView and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent;
    // attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.logged_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_separator;
      View bottomNavigationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationSeparator == null) {
        break missingId;
      }

      // Unlike the root, container here is a child found by id below rootView, so it is a
      // different view from rootView.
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

      id = R.id.content_second;
      FrameLayout contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R.id.content_second_bloc;
      LinearLayout contentSecondBloc = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondBloc == null) {
        break missingId;
      }

      id = R.id.debug_compose;
      ComposeView debugCompose = ViewBindings.findChildViewById(rootView, id);
      if (debugCompose == null) {
        break missingId;
      }

      id = R.id.snackbar_position;
      View snackbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (snackbarPosition == null) {
        break missingId;
      }

      id = R.id.toolbar_animation;
      // Fetched as a plain View because the typed binding is built from it in the next step.
      View toolbarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnimation == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; any exception from the nested bind propagates
      // out unchanged instead of going through the missingId path here.
      ToolbarAnimationBlocBinding binding_toolbarAnimation = ToolbarAnimationBlocBinding.bind(toolbarAnimation);

      // The root must be a ConstraintLayout or this cast throws ClassCastException, after all nine
      // lookups have succeeded.
      return new LoggedActivityBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomNavigationSeparator, container, content, contentSecond, contentSecondBloc,
          debugCompose, snackbarPosition, binding_toolbarAnimation);
    }
    // Reached only by a break; id still holds the failed lookup's resource id, which becomes a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
