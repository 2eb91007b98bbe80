/*
 * Abstract data-binding type for the swipe_error layout, exposing the error container and the root
 * ConstraintLayout. Both inflate methods reach ViewDataBinding.inflateInternal, which creates the
 * concrete binding for this layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;

public abstract class SwipeErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The local field count is handed to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  public SwipeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, ConstraintLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.layout_2 = layout_2;
  }

  @NonNull
  public static SwipeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwipeErrorBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attach false, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<SwipeErrorBinding>inflateInternal(inflater, R$layout.swipe_error, null, false, component);
  }
}
