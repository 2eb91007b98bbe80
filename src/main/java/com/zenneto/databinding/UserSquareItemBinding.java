/*
 * Binds the user square item layout. inflate inflates it unattached and adds it to the parent on
 * request. bind then finds the picture, filter and pseudo views by id and throws a
 * NullPointerException that names the first missing id. The root serves as both rootView and
 * layout.
 */
package com.zenneto.databinding;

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

import com.adopteunmec.androidit.R;

public final class UserSquareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final ImageView itemPictureFilter;

  @NonNull
  public final TextView itemPseudo;

  @NonNull
  public final ConstraintLayout layout;

  public UserSquareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemPicture,
      @NonNull ImageView itemPictureFilter, @NonNull TextView itemPseudo,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemPicture = itemPicture;
    this.itemPictureFilter = itemPictureFilter;
    this.itemPseudo = itemPseudo;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSquareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves the failing view's id for the
    // message.
    missingId: {
      id = R.id.item_picture;
      ImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.item_picture_filter;
      ImageView itemPictureFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemPictureFilter == null) {
        break missingId;
      }

      id = R.id.item_pseudo;
      TextView itemPseudo = ViewBindings.findChildViewById(rootView, id);
      if (itemPseudo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new UserSquareItemBinding((ConstraintLayout) rootView, itemPicture, itemPictureFilter,
          itemPseudo, layout);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
