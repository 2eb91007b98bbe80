/*
 * Declares the binding for the picture_add_item layout, exposing its root ConstraintLayout and a
 * PictureScreenViewModel variable. Instances come from the static inflate methods, which pass the
 * layout id to ViewDataBinding.inflateInternal. The concrete subclass implements the setter and
 * wires the click.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.picture.PictureScreenViewModel;

public abstract class PictureAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout pictureAddLayout;

  /**
   * The subclass reads this field at click time; while it is null, a tap does nothing.
   */
  public PictureScreenViewModel mPictureScreenViewModel;

  public PictureAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pictureAddLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureAddLayout = pictureAddLayout;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setPictureScreenViewModel(PictureScreenViewModel pictureScreenViewModel);

  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PictureAddItemBinding>inflateInternal(inflater, R.layout.picture_add_item, root, attachToRoot, component);
  }
}
