/*
 * Gives typed access to the views of the boost_bsd layout. inflate builds the tree unattached,
 * adds it to the parent when asked, then passes the root to bind. bind looks up eight children by
 * id in declaration order and takes the root itself as layout_2. It builds the instance only when
 * all are found; the first missing one ends the search and throws an exception naming its
 * resource.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;
import com.talravan.ui.base.customView.RoundedLayout;

public final class BoostBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationViewCustom animation;

  @NonNull
  public final TextView boostPerformanceText;

  @NonNull
  public final TextView description;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final RoundedLayout pictureContainer;

  @NonNull
  public final TextView resultNext;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  /**
   * Takes layout2 as a separate argument, although bind passes the root for both it and rootView.
   */
  public BoostBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationViewCustom animation, @NonNull TextView boostPerformanceText,
      @NonNull TextView description, @NonNull ConstraintLayout layout2,
      @NonNull ImageView picture, @NonNull RoundedLayout pictureContainer,
      @NonNull TextView resultNext, @NonNull TextView title, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.animation = animation;
    this.boostPerformanceText = boostPerformanceText;
    this.description = description;
    this.layout_2 = layout2;
    this.picture = picture;
    this.pictureContainer = pictureContainer;
    this.resultNext = resultNext;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.boost_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostBsdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each break leaves id at the lookup that failed, so the code after the block can report it;
    // only a full run reaches the return.
    missingId: {
      id = R.id.animation;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another type under this id throws ClassCastException instead of the missing-view
      // error.
      LottieAnimationViewCustom animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.boost_performance_text;
      TextView boostPerformanceText = ViewBindings.findChildViewById(rootView, id);
      if (boostPerformanceText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root stands in for layout_2, so it is never looked up and cannot trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_container;
      RoundedLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.result_next;
      TextView resultNext = ViewBindings.findChildViewById(rootView, id);
      if (resultNext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new BoostBsdBinding((ConstraintLayout) rootView, animation, boostPerformanceText,
          description, layout2, picture, pictureContainer, resultNext, title, topBar);
    }
    // id holds the first failed lookup. For example, if picture is absent, then animation,
    // boost_performance_text and description were found and the message names picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
