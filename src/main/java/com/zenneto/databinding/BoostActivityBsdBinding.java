/*
 * Gives typed access to a ConstraintLayout layout showing a title, description, performance text,
 * a picture inside a RoundedLayout, a VideoView, a top bar image and a result text. Callers build
 * it with one of two inflate overloads, which inflate the layout and pass its root to bind. bind
 * looks up eight child views by id in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it returns a binding whose final fields stay tied to that
 * view tree.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;
import com.zenneto.ui.base.customView.RoundedLayout;

public final class BoostActivityBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView boostPerformanceText;

  @NonNull
  public final TextView description;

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

  @NonNull
  public final VideoView video;

  public BoostActivityBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boostPerformanceText, @NonNull TextView description,
      @NonNull ImageView picture, @NonNull RoundedLayout pictureContainer,
      @NonNull TextView resultNext, @NonNull TextView title, @NonNull ImageView topBar,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.boostPerformanceText = boostPerformanceText;
    this.description = description;
    this.picture = picture;
    this.pictureContainer = pictureContainer;
    this.resultNext = resultNext;
    this.title = title;
    this.topBar = topBar;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the returned root is not added to
   * any ViewGroup.
   */
  @NonNull
  public static BoostActivityBsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostActivityBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; the attachToParent path then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.boost_activity_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostActivityBsdBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can name the view that was not found.
    int id;
    missingId: {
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

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // pictureContainer is looked up after picture, so when both are missing the error names
      // picture.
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

      // This id is spelled topBar in camel case, unlike the snake_case ids around it, so it must
      // match the layout's exact spelling.
      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new BoostActivityBsdBinding((ConstraintLayout) rootView, boostPerformanceText,
          description, picture, pictureContainer, resultNext, title, topBar, video);
    }
    // Example: if video is absent, the seven earlier lookups succeed, id stays R.id.video, and the
    // message ends with a name of the form package:id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
