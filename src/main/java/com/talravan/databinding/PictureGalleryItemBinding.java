/*
 * Binds the picture_gallery_item layout. inflate builds it, and bind finds a TouchImageView and a
 * ProgressBar under a RelativeLayout root and keeps them in final fields. A missing view stops
 * bind with a NullPointerException that names its ID.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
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
    // The view is inflated without attaching so that parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.picture_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // item_picture is checked first, so if both views are absent the error names item_picture.
      id = R.id.item_picture;
      TouchImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new PictureGalleryItemBinding((RelativeLayout) rootView, itemPicture, loader);
    }
    // id still holds the ID of the lookup that failed and broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
