/*
 * Declares the views and variables of the picture_item layout for data binding: a clickable root,
 * the picture image, cover and non-cover icons, and valid and not-valid overlays. The concrete
 * subclass stores two variables, a UserPicture and a PictureScreenViewModel, through the abstract
 * setters. It derives image and visibility state from the picture and routes clicks to the view
 * model. inflate resolves the layout through ViewDataBinding.inflateInternal.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.user.picture.UserPicture;
import com.zenneto.ui.picture.PictureScreenViewModel;

public abstract class PictureItemBinding extends ViewDataBinding {

  /**
   * The picture whose image and flags are shown; null until setUserPicture assigns it.
   */
  public UserPicture mUserPicture;
  /**
   * Receives clicks on the item; null until set, and a click while it is null does nothing.
   */
  public PictureScreenViewModel mPictureScreenViewModel;

  /**
   * Filled from slot 0 of the subclass's mapping, which is the layout root.
   */
  @NonNull public final ConstraintLayout layout_2;

  @NonNull public final ImageView picture;

  @NonNull public final ImageView pictureIcCover;

  @NonNull public final ImageView pictureIcOther;

  @NonNull public final ConstraintLayout pictureNotValid;

  @NonNull public final ConstraintLayout pictureValid;

  public PictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout_2, ImageView picture, ImageView pictureIcCover,
      ImageView pictureIcOther, ConstraintLayout pictureNotValid, ConstraintLayout pictureValid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.picture = picture;
    this.pictureIcCover = pictureIcCover;
    this.pictureIcOther = pictureIcOther;
    this.pictureNotValid = pictureNotValid;
    this.pictureValid = pictureValid;
  }

  public abstract void setUserPicture(@Nullable UserPicture userPicture);

  public abstract void setPictureScreenViewModel(
      @Nullable PictureScreenViewModel pictureScreenViewModel);

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PictureItemBinding) ViewDataBinding.inflateInternal(inflater, R$layout.picture_item,
        root, attachToRoot, component);
  }
}
