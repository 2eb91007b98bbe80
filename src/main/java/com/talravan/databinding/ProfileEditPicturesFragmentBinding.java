/*
 * Wraps the profile_edit_pictures_fragment layout: a ComposeView, a Toolbar, and a nested block
 * bound through its own ToolbarAnimationBlocBinding. inflate creates the view tree, optionally
 * attaches it, and calls bind. bind finds the ComposeView and the Toolbar by ID, then finds the
 * nested block's root view and binds it with ToolbarAnimationBlocBinding.bind. The outer binding
 * therefore owns a child binding rather than a plain view. A missing ID stops the lookups and is
 * reported as a NullPointerException naming the resource.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class ProfileEditPicturesFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView picturesListCompose;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A full binding for the included block, built from the view found under R.id.toolbar_animation.
   */
  @NonNull
  public final ToolbarAnimationBlocBinding toolbarAnimation;

  public ProfileEditPicturesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView picturesListCompose, @NonNull Toolbar toolbar,
      @NonNull ToolbarAnimationBlocBinding toolbarAnimation) {
    this.rootView = rootView;
    this.picturesListCompose = picturesListCompose;
    this.toolbar = toolbar;
    this.toolbarAnimation = toolbarAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.profile_edit_pictures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditPicturesFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.pictures_list_compose;
      ComposeView picturesListCompose = ViewBindings.findChildViewById(rootView, id);
      if (picturesListCompose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_animation;
      // Kept as a plain View, because it is only the root handed to the nested binding.
      View toolbarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnimation == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which does its own lookups. Any failure there is
      // raised from that call and not from the error path below.
      ToolbarAnimationBlocBinding binding_toolbarAnimation = ToolbarAnimationBlocBinding.bind(toolbarAnimation);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProfileEditPicturesFragmentBinding((ConstraintLayout) rootView,
          picturesListCompose, toolbar, binding_toolbarAnimation);
    }
    // Covers only the three lookups in this method. For example, a missing pictures_list_compose
    // is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
