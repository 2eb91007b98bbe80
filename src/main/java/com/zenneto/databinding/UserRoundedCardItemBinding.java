/*
 * Abstract data-binding holder for the rounded user card, made of four view fields set once by the
 * constructor and a User variable. Both inflate overloads resolve through inflateInternal with
 * R$layout.user_rounded_card_item. A subclass supplies the setUser implementation.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.user.User;

public abstract class UserRoundedCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final ImageView itemPictureFilter;

  @NonNull
  public final TextView itemPseudo;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Starts null, and no method in this class writes it.
   */
  public User mUser;

  public UserRoundedCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPicture, ImageView itemPictureFilter, TextView itemPseudo,
      ConstraintLayout layout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPicture = itemPicture;
    this.itemPictureFilter = itemPictureFilter;
    this.itemPseudo = itemPseudo;
    this.layout_2 = layout2;
  }

  /**
   * Accepts null as well as a User.
   */
  public abstract void setUser(@Nullable User user);

  @NonNull
  public static UserRoundedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserRoundedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload is still the shared path, because the three-argument form calls it.
    return ViewDataBinding.<UserRoundedCardItemBinding>inflateInternal(inflater, R$layout.user_rounded_card_item, root, attachToRoot, component);
  }
}
