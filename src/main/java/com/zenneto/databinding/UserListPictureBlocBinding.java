/*
 * Holds the picture block's three views and the UserViewModel that an implementing binding reads
 * when it binds and when the picture is clicked.
 */
package com.zenneto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.ui.base.customView.RoundedLayout;
import com.zenneto.ui.user.UserViewModel;

public abstract class UserListPictureBlocBinding extends ViewDataBinding {
  @NonNull
  public final View itemOnline;

  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final RoundedLayout itemPictureContainer;

  @Bindable
  public UserViewModel mUserViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the three views are
   * stored as given.
   */
  public UserListPictureBlocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemOnline, ImageView itemPicture, RoundedLayout itemPictureContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOnline = itemOnline;
    this.itemPicture = itemPicture;
    this.itemPictureContainer = itemPictureContainer;
  }
}
