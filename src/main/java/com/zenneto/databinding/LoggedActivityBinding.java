/*
 * Binds the logged-in screen's layout to typed fields, including a nested binding for an included
 * toolbar block. inflate creates the tree from logged_activity, optionally attaches it, then calls
 * bind. bind finds each named child in a fixed order and fails on the first one that is absent.
 * The toolbar_animation view is not stored directly: it is passed to
 * ToolbarAnimationBlocBinding.bind, so the field exposes that block's binding rather than a View.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LoggedActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationSeparator;

  /**
   * Looked up by id as a child of the root, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout contentSecond;

  @NonNull
  public final LinearLayout contentSecondBloc;

  @NonNull
  public final View snackbarPosition;

  /**
   * Holds the binding built from the view found under toolbar_animation, not that view itself.
   */
  @NonNull
  public final ToolbarAnimationBlocBinding toolbarAnimation;

  public LoggedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull View bottomNavigationSeparator, @NonNull ConstraintLayout container,
      @NonNull FrameLayout content, @NonNull FrameLayout contentSecond,
      @NonNull LinearLayout contentSecondBloc, @NonNull View snackbarPosition,
      @NonNull ToolbarAnimationBlocBinding toolbarAnimation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationSeparator = bottomNavigationSeparator;
    this.container = container;
    this.content = content;
    this.contentSecond = contentSecond;
    this.contentSecondBloc = contentSecondBloc;
    this.snackbarPosition = snackbarPosition;
    this.toolbarAnimation = toolbarAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and the null parent is never
   * reached by addView.
   */
  @NonNull
  public static LoggedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view stays the layout root. Attaching happens below
    // only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R$layout.logged_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id holding its own id. The code after the block runs only in
    // that case.
    missingId: {
      // Order matters for the error message. For example, with both content and snackbar_position
      // absent, the message names content, because content is checked first.
      id = R$id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R$id.bottom_navigation_separator;
      View bottomNavigationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationSeparator == null) {
        break missingId;
      }

      id = R$id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.content_second;
      FrameLayout contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R$id.content_second_bloc;
      LinearLayout contentSecondBloc = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondBloc == null) {
        break missingId;
      }

      id = R$id.snackbar_position;
      View snackbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (snackbarPosition == null) {
        break missingId;
      }

      // Only the presence of toolbar_animation is checked here. Building the nested binding is
      // left to ToolbarAnimationBlocBinding.bind, and anything that call throws passes straight
      // through.
      id = R$id.toolbar_animation;
      View toolbarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnimation == null) {
        break missingId;
      }
      ToolbarAnimationBlocBinding binding_toolbarAnimation = ToolbarAnimationBlocBinding.bind(toolbarAnimation);

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after every lookup has succeeded.
      return new LoggedActivityBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomNavigationSeparator, container, content, contentSecond, contentSecondBloc,
          snackbarPosition, binding_toolbarAnimation);
    }
    // id is the last one tried, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
