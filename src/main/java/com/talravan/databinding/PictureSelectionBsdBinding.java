/*
 * View binding for the picture_selection_bsd layout. It holds direct references to the root
 * ConstraintLayout and to its arrow, confirm button, counter, picture list, folder spinner,
 * spinner container and top bar. inflate creates the view tree detached, adds it to the parent
 * only when asked, and then calls bind, which looks up each child by id. It keeps no variables or
 * dirty state: it resolves the views once and throws as soon as the layout lacks any of them.
 */
package com.talravan.databinding;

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

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.SpinnerCustom;
import com.talravan.ui.base.customView.StateButtonCustom;

public final class PictureSelectionBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final StateButtonCustom confirmSelection;

  @NonNull
  public final TextView counter;

  /**
   * Refers to the root view itself rather than a child, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layout;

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
      @NonNull ConstraintLayout layout, @NonNull RecyclerView picturesList,
      @NonNull ConstraintLayout spinnerContainer, @NonNull SpinnerCustom spinnerPictureFolder,
      @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.confirmSelection = confirmSelection;
    this.counter = counter;
    this.layout = layout;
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
    // The tree is inflated unattached and added by hand so that bind always receives the new root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.picture_selection_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectionBsdBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block sends every failed lookup to one error path, and the return is reached
    // only when all seven child views are found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.confirm_selection;
      StateButtonCustom confirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelection == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pictures_list;
      RecyclerView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      ConstraintLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_picture_folder;
      SpinnerCustom spinnerPictureFolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPictureFolder == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PictureSelectionBsdBinding((ConstraintLayout) rootView, arrow, confirmSelection,
          counter, layout, picturesList, spinnerContainer, spinnerPictureFolder, topBar);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports that the inflated layout does not contain the full set of
    // expected views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
