/*
 * Binds a sheet layout built on a ConstraintLayout root holding a LottieAnimationViewCustom, five
 * TextViews, two ImageViews and a RoundedLayout, each found by id. inflate creates the layout and
 * passes its root to bind, which checks the eight children one by one and either builds the
 * binding or throws. layout_2 is not a child: bind reuses the root for it, so layout_2 and
 * rootView are the same view.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;
import com.zenneto.ui.base.customView.RoundedLayout;

public final class BoostBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationViewCustom animation;

  @NonNull
  public final TextView boostPerformanceText;

  @NonNull
  public final TextView description;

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

  public BoostBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationViewCustom animation, @NonNull TextView boostPerformanceText,
      @NonNull TextView description, @NonNull ConstraintLayout layout_2, @NonNull ImageView picture,
      @NonNull RoundedLayout pictureContainer, @NonNull TextView resultNext,
      @NonNull TextView title, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.animation = animation;
    this.boostPerformanceText = boostPerformanceText;
    this.description = description;
    this.layout_2 = layout_2;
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
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R$layout.boost_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostBsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The eight lookups run in this order: animation, boost_performance_text, description,
    // picture, picture_container, result_next, title, topBar. Only the first missing one is
    // reported, so a layout lacking both picture and title reports picture.
    missingId: {
      id = R$id.animation;
      LottieAnimationViewCustom animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R$id.boost_performance_text;
      TextView boostPerformanceText = ViewBindings.findChildViewById(rootView, id);
      if (boostPerformanceText == null) {
        break missingId;
      }

      id = R$id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot report a missing id. A root that
      // is not a ConstraintLayout fails here with a ClassCastException, before picture is
      // searched.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R$id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R$id.picture_container;
      RoundedLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R$id.result_next;
      TextView resultNext = ViewBindings.findChildViewById(rootView, id);
      if (resultNext == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R$id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new BoostBsdBinding((ConstraintLayout) rootView, animation, boostPerformanceText,
          description, layout2, picture, pictureContainer, resultNext, title, topBar);
    }
    // getResourceName gives the full name of the failing id, so the message shows it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
