/*
 * Declares the card item's data-binding type, with final references to its color filter, its
 * layout_2 container and two swipe-response images, all assigned once in the constructor. Both
 * inflate overloads pass a null parent and attachToRoot false, so the root's layout_* attributes
 * get no parent to apply to, and the caller must add the view itself.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorFilter;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView swipeResponseLeft;

  @NonNull
  public final ImageView swipeResponseRight;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorFilter, ConstraintLayout layout_2, ImageView swipeResponseLeft,
      ImageView swipeResponseRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorFilter = colorFilter;
    this.layout_2 = layout_2;
    this.swipeResponseLeft = swipeResponseLeft;
    this.swipeResponseRight = swipeResponseRight;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which is null when none has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R$layout.card_item, null, false, component);
  }
}
