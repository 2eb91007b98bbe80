/*
 * Binds the choices_bsd layout, exposing its container, title and topBar image as typed fields,
 * with layout_2 holding the root layout. inflate builds the tree and passes it to bind. bind
 * checks the three looked-up views in turn and throws with the first missing id.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;

public final class ChoicesBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  /**
   * The layout parameter ends up in layout_2. bind passes the same object as rootView, so both
   * fields refer to one view.
   */
  public ChoicesBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull ConstraintLayout layout,
      @NonNull TextView title, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.container = container;
    this.layout_2 = layout;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoicesBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.choices_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicesBsdBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported
    int id;
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // the layout_2 view is the root itself
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // layout_2 needs no id lookup, so a reported missing id can only be container, title or
      // topBar.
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

      // Both casts apply to the same object and fail with a ClassCastException if the root is not
      // a ConstraintLayout.
      return new ChoicesBsdBinding((ConstraintLayout) rootView, container, layout2, title, topBar);
    }
    // For example, if container and title exist but topBar does not, id is R.id.topBar here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
