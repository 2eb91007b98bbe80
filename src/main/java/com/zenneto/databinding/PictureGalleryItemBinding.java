/*
 * Holds the views of the picture_gallery_item layout: a RelativeLayout root containing a
 * TouchImageView and a ProgressBar. inflate inflates without attaching, attaches the root when
 * asked, and passes it to bind. bind finds both children by id and throws if either is absent.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.ortiz.touchview.TouchImageView;

public final class PictureGalleryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TouchImageView itemPicture;

  @NonNull
  public final ProgressBar loader;

  public PictureGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView itemPicture, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.itemPicture = itemPicture;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.picture_gallery_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, item_picture then loader; the first null breaks out with id naming
    // that view, so a layout missing both reports item_picture.
    missingId: {
      id = R$id.item_picture;
      TouchImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R$id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PictureGalleryItemBinding((RelativeLayout) rootView, itemPicture, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
