/*
 * Abstract data-binding holder for the picture_local_add_item layout. It keeps the root
 * ConstraintLayout and a registration view model variable. Its inflate methods obtain the binding
 * for that layout through ViewDataBinding.inflateInternal, and callers then pass the view model
 * through the abstract setter so that clicks on the layout can reach it.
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
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class PictureLocalAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout pictureAddLayout;

  /**
   * Holds the view model last passed to the setter and stays null until then; the concrete binding
   * reads it only when a click arrives.
   */
  public RegistrationScreenViewModel mRegistrationScreenViewModel;

  public PictureLocalAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pictureAddLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureAddLayout = pictureAddLayout;
  }

  public abstract void setRegistrationScreenViewModel(
      RegistrationScreenViewModel registrationScreenViewModel);

  @NonNull
  public static PictureLocalAddItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both entry
    // points inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureLocalAddItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent, the attach flag and the component pass straight through, and the result is typed
    // as this abstract class whichever implementation the call produces.
    return ViewDataBinding.<PictureLocalAddItemBinding>inflateInternal(inflater, R.layout.picture_local_add_item, root, attachToRoot, component);
  }
}
