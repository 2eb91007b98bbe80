/*
 * Declares the data binding for the picture_local_add_item layout: one ConstraintLayout and a
 * RegistrationScreenViewModel variable, which a concrete subclass stores through the abstract
 * setter. It has the same shape as PictureAddItemBinding but takes the registration view model.
 * inflate resolves the layout with ViewDataBinding.inflateInternal, and the three-argument form
 * uses DataBindingUtil's default component.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.registration.RegistrationScreenViewModel;

public abstract class PictureLocalAddItemBinding extends ViewDataBinding {

  /**
   * Null until setRegistrationScreenViewModel assigns it.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  @NonNull public final ConstraintLayout pictureAddLayout;

  public PictureLocalAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pictureAddLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureAddLayout = pictureAddLayout;
  }

  public abstract void setRegistrationScreenViewModel(
      @Nullable RegistrationScreenViewModel registrationScreenViewModel);

  @NonNull
  public static PictureLocalAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureLocalAddItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only when the layout is registered for a subclass of this type.
    return (PictureLocalAddItemBinding) ViewDataBinding.inflateInternal(inflater,
        R$layout.picture_local_add_item, root, attachToRoot, component);
  }
}
