/*
 * Holds the views of one picture_selection_item cell: the root layout, the picture, and a
 * ConstraintLayout with id selected. inflate builds the tree detached and passes it to bind. bind
 * requires both children and throws NullPointerException naming the first id it does not find.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

/**
 * A view binding class for the {@code picture_selection_item} layout.
 */
public final class PictureSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout selected;

  public PictureSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull ImageView picture,
      @NonNull ConstraintLayout selected) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.picture = picture;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R$layout.picture_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_2 is the root itself, so rootView and layout_2 are the same object; a root that is
      // not a ConstraintLayout throws ClassCastException before any id check.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R$id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R$id.selected;
      ConstraintLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new PictureSelectionItemBinding((ConstraintLayout) rootView, layout_2, picture,
          selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
