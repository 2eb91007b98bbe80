/*
 * Declares the binding for the picture_item layout: the picture image, the cover and other icons,
 * the valid and not-valid overlays, and the root layout. It carries two variables, the
 * PictureScreenViewModel and the UserPicture shown in the cell. The concrete subclass implements
 * their abstract setters and schedules a rebind from them. Instances are created through the
 * static inflate methods via ViewDataBinding.inflateInternal.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.user.picture.UserPicture;
import com.talravan.ui.picture.PictureScreenViewModel;

public abstract class PictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView pictureIcCover;

  @NonNull
  public final ImageView pictureIcOther;

  @NonNull
  public final ConstraintLayout pictureNotValid;

  @NonNull
  public final ConstraintLayout pictureValid;

  public PictureScreenViewModel mPictureScreenViewModel;

  /**
   * The picture currently shown. The subclass passes it back to the view model on click.
   */
  public UserPicture mUserPicture;

  /**
   * The argument named layout is stored in the field layout_2; the other five views keep their own
   * names.
   */
  public PictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView picture, ImageView pictureIcCover,
      ImageView pictureIcOther, ConstraintLayout pictureNotValid,
      ConstraintLayout pictureValid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout;
    this.picture = picture;
    this.pictureIcCover = pictureIcCover;
    this.pictureIcOther = pictureIcOther;
    this.pictureNotValid = pictureNotValid;
    this.pictureValid = pictureValid;
  }

  public abstract void setPictureScreenViewModel(PictureScreenViewModel pictureScreenViewModel);

  public abstract void setUserPicture(UserPicture userPicture);

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PictureItemBinding>inflateInternal(inflater, R.layout.picture_item, root, attachToRoot, component);
  }
}
