/*
 * View binding for the picture_selection_item layout, holding the root ConstraintLayout, the
 * picture view and a ConstraintLayout with id selected. inflate builds the view tree detached,
 * adds it to the parent only when asked, and then calls bind. bind resolves the two children by id
 * and throws with the missing view's resource name if either is absent.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class PictureSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout selected;

  public PictureSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView picture,
      @NonNull ConstraintLayout selected) {
    this.rootView = rootView;
    this.layout = layout;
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
    // Inflated unattached so that bind receives the new root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.picture_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectionItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the error path can name it.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException before any child lookup
      // happens.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.selected;
      ConstraintLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new PictureSelectionItemBinding((ConstraintLayout) rootView, layout, picture,
          selected);
    }
    // Reached only through a break, when either picture or selected was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
