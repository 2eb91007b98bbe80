/*
 * Wraps the onboarding pictures-edit layout, whose only identified child is a ComposeView that
 * hosts Compose content in this view-based screen. inflate creates the tree, and bind checks for
 * that single child, throwing with its resource name when it is absent.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class OnboardingPicturesEditFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView picturesListCompose;

  public OnboardingPicturesEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView picturesListCompose) {
    this.rootView = rootView;
    this.picturesListCompose = picturesListCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPicturesEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next line when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_pictures_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPicturesEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pictures_list_compose;
      ComposeView picturesListCompose = ViewBindings.findChildViewById(rootView, id);
      if (picturesListCompose == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new OnboardingPicturesEditFragmentBinding((ConstraintLayout) rootView,
          picturesListCompose);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
