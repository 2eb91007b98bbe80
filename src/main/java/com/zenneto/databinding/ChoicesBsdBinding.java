/*
 * Provides typed references to the choices_bsd layout: a container, a title, a top bar and the
 * root layout. inflate builds the tree detached, attaches it if asked, and then calls bind. bind
 * checks three child IDs in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.zenneto.databinding;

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

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class ChoicesBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * This is the same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  public ChoicesBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull ConstraintLayout layout_2,
      @NonNull TextView title, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.container = container;
    this.layout_2 = layout_2;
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
    View root = inflater.inflate(R$layout.choices_bsd, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicesBsdBinding bind(@NonNull View rootView) {
    int id;
    // Only container, title and topBar are looked up, and failures are reported in that order.
    // layout_2 needs no search because it is the root itself.
    missingId: {
      id = R$id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The root is passed in directly instead of being found by ID, because
      // ViewBindings.findChildViewById searches only below it. Both casts assume the root is a
      // ConstraintLayout.
      return new ChoicesBsdBinding((ConstraintLayout) rootView, container,
          (ConstraintLayout) rootView, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
