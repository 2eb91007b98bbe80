/*
 * Abstract data-binding holder for the picture_selection_folder_item layout. It exposes the text
 * container, the folder name text and the preview image. It also carries three variables: a folder
 * and two Boolean flags for selection and dropdown display. The concrete binding combines these to
 * set the text, alignment, color and image visibility, and the inflate methods build it through
 * ViewDataBinding.inflateInternal.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.picture.PictureSelectionFolder;

public abstract class PictureSelectionFolderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPictureText;

  @NonNull
  public final TextView folderValue;

  @NonNull
  public final ImageView itemPicture;

  /**
   * This value is boxed and may be null; the concrete binding unboxes it with safeUnbox, so null
   * counts as false.
   */
  public Boolean mIsSelected;

  public PictureSelectionFolder mFolder;

  /**
   * As with mIsSelected, a null value is treated as false when the binding is applied.
   */
  public Boolean mIsDropdownView;

  public PictureSelectionFolderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerPictureText, TextView folderValue,
      ImageView itemPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPictureText = containerPictureText;
    this.folderValue = folderValue;
    this.itemPicture = itemPicture;
  }

  public abstract void setIsSelected(Boolean isSelected);

  public abstract void setFolder(PictureSelectionFolder folder);

  public abstract void setIsDropdownView(Boolean isDropdownView);

  @NonNull
  public static PictureSelectionFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then the same inflateInternal path as the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureSelectionFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PictureSelectionFolderItemBinding>inflateInternal(inflater, R.layout.picture_selection_folder_item, root, attachToRoot, component);
  }
}
