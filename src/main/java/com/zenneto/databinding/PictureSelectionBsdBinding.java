/*
 * Holds typed references to the views of the picture_selection_bsd layout: top bar, arrow,
 * counter, folder spinner and its container, picture RecyclerView and confirm button. inflate
 * creates the view tree without attaching it and hands it to bind. bind looks up each required
 * child by id and builds the binding only if every one is found. The root serves as both rootView
 * and layout_2, so those two fields refer to the same ConstraintLayout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.SpinnerCustom;
import com.zenneto.ui.base.customView.StateButtonCustom;

/**
 * A view binding class for the {@code picture_selection_bsd} layout.
 */
public final class PictureSelectionBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final StateButtonCustom confirmSelection;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RecyclerView picturesList;

  @NonNull
  public final ConstraintLayout spinnerContainer;

  @NonNull
  public final SpinnerCustom spinnerPictureFolder;

  @NonNull
  public final ImageView topBar;

  public PictureSelectionBsdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull StateButtonCustom confirmSelection, @NonNull TextView counter,
      @NonNull ConstraintLayout layout_2, @NonNull RecyclerView picturesList,
      @NonNull ConstraintLayout spinnerContainer, @NonNull SpinnerCustom spinnerPictureFolder,
      @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.confirmSelection = confirmSelection;
    this.counter = counter;
    this.layout_2 = layout_2;
    this.picturesList = picturesList;
    this.spinnerContainer = spinnerContainer;
    this.spinnerPictureFolder = spinnerPictureFolder;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectionBsdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R$layout.picture_selection_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectionBsdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id holding the
    // missing view's id for the message below. The lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R$id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R$id.confirm_selection;
      StateButtonCustom confirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelection == null) {
        break missingId;
      }

      id = R$id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // layout_2 needs no lookup because it is the root view itself; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R$id.pictures_list;
      RecyclerView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R$id.spinner_container;
      ConstraintLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R$id.spinner_picture_folder;
      SpinnerCustom spinnerPictureFolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPictureFolder == null) {
        break missingId;
      }

      id = R$id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PictureSelectionBsdBinding((ConstraintLayout) rootView, arrow, confirmSelection,
          counter, layout_2, picturesList, spinnerContainer, spinnerPictureFolder, topBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
