/*
 * Abstract data-binding holder for the picture_local_item layout, exposing its root layout, the
 * picture view and two indicator icons. It also carries a picture variable and a registration view
 * model variable. The concrete binding draws the image and icons from the picture and sends clicks
 * on the layout to the view model. The inflate methods build it through
 * ViewDataBinding.inflateInternal.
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
import com.talravan.data.registration.PictureLocal;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class PictureLocalItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView pictureIcCover;

  @NonNull
  public final ImageView pictureIcOther;

  /**
   * Picture shown by this item; while it is null the binding loads no image and treats the item as
   * not a cover.
   */
  public PictureLocal mPictureLocal;

  /**
   * Target of clicks on the item; it is read at click time and a null value makes clicks do
   * nothing.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  public PictureLocalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView picture, ImageView pictureIcCover, ImageView pictureIcOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.picture = picture;
    this.pictureIcCover = pictureIcCover;
    this.pictureIcOther = pictureIcOther;
  }

  public abstract void setPictureLocal(PictureLocal pictureLocal);

  public abstract void setRegistrationScreenViewModel(
      RegistrationScreenViewModel registrationScreenViewModel);

  @NonNull
  public static PictureLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and then follows the same path as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding for picture_local_item typed as this abstract class, passing the attach
    // flag and component through unchanged.
    return ViewDataBinding.<PictureLocalItemBinding>inflateInternal(inflater, R.layout.picture_local_item, root, attachToRoot, component);
  }
}
