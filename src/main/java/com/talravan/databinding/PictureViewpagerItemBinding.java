/*
 * Declares the data-binding holder for a view pager item with two image views, plus an mPicture
 * string that the subclass reads in executeBindings to load itemPicture.
 */
package com.talravan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PictureViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final ImageView itemPictureFilter;

  public String mPicture;

  public PictureViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPicture, ImageView itemPictureFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPicture = itemPicture;
    this.itemPictureFilter = itemPictureFilter;
  }
}
