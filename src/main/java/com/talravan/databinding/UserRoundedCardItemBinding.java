/*
 * Holds the rounded user card's views, plus the user shown in it, for a data-binding layout.
 * inflate passes the layout resource to ViewDataBinding.inflateInternal, which creates the
 * concrete binding. Callers then set the user with setUser, and the concrete class fills the views
 * from it in executeBindings.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.user.User;

@SuppressWarnings("deprecation")
public abstract class UserRoundedCardItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView itemPicture;
  @NonNull
  public final android.widget.ImageView itemPictureFilter;
  @NonNull
  public final android.widget.TextView itemPseudo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  /**
   * The user set last through setUser; executeBindings reads it to fill the picture and name
   * views, and it may be null.
   */
  public User mUser;

  /**
   * Views are stored in parameter order, so the concrete class must pass them in this same
   * sequence.
   */
  public UserRoundedCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView itemPicture, android.widget.ImageView itemPictureFilter
    , android.widget.TextView itemPseudo, androidx.constraintlayout.widget.ConstraintLayout layout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPicture = itemPicture;
    this.itemPictureFilter = itemPictureFilter;
    this.itemPseudo = itemPseudo;
    this.layout = layout;
  }
  /**
   * Stores the user and schedules a rebind, so the views update on the next binding pass rather
   * than at once.
   */
  public abstract void setUser(@Nullable User user);

  @NonNull
  public static UserRoundedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes the DataBindingComponent as an Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static UserRoundedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_rounded_card_item and casts its binding to this type; if attachToRoot
    // is true the view is added to root.
    return ViewDataBinding.<UserRoundedCardItemBinding>inflateInternal(
        inflater, R.layout.user_rounded_card_item, root, attachToRoot, component);
  }
}
