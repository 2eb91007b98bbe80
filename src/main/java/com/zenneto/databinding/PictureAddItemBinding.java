/*
 * Holds the inflated views of the picture_add_item layout for data binding: one ConstraintLayout
 * and a PictureScreenViewModel variable that a concrete subclass stores and binds. Callers get an
 * instance through inflate, which resolves the layout with ViewDataBinding.inflateInternal and
 * casts the result, so the layout must be registered for a subclass of this type.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.picture.PictureScreenViewModel;

public abstract class PictureAddItemBinding extends ViewDataBinding {

  /**
   * Stays null until setPictureScreenViewModel assigns it.
   */
  public PictureScreenViewModel mPictureScreenViewModel;

  @NonNull public final ConstraintLayout pictureAddLayout;

  public PictureAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pictureAddLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureAddLayout = pictureAddLayout;
  }

  public abstract void setPictureScreenViewModel(PictureScreenViewModel pictureScreenViewModel);

  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PictureAddItemBinding) ViewDataBinding.inflateInternal(inflater, R$layout.picture_add_item,
        root, attachToRoot, component);
  }
}
