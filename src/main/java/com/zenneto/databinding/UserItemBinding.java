/*
 * Declares the typed views of the user_item layout together with three bindable variables: a view
 * model, a user type string and a meBoy flag. The setters are abstract, so a subclass decides how
 * each assignment leads to rebinding. inflate passes creation to ViewDataBinding, which inflates
 * R.layout.user_item and returns the binding built for it.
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

import com.adopteunmec.androidit.R;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;
import com.zenneto.ui.user.UserViewModel;

public abstract class UserItemBinding extends ViewDataBinding {
  public final LottieAnimationViewCustom itemAuthorize;

  public final LottieAnimationViewCustom itemCharm;

  public final View itemOnline;

  public final ImageView itemPicture;

  public final ImageView itemPictureFilter;

  public final TextView itemPseudo;

  public final ImageView itemThread;

  public final TextView itemUserInfo;

  public final ConstraintLayout layout;

  /**
   * Last values handed to the setters. These are plain public fields, so assigning them directly
   * skips the dirty marking and rebind that the setters perform.
   */
  public UserViewModel mUserViewModel;

  public String mUserType;

  public Boolean mMeBoy;

  /**
   * _localFieldCount tells the base class how many observed sources this binding tracks; the views
   * are stored without checks.
   */
  public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationViewCustom itemAuthorize, LottieAnimationViewCustom itemCharm,
      View itemOnline, ImageView itemPicture, ImageView itemPictureFilter, TextView itemPseudo,
      ImageView itemThread, TextView itemUserInfo, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAuthorize = itemAuthorize;
    this.itemCharm = itemCharm;
    this.itemOnline = itemOnline;
    this.itemPicture = itemPicture;
    this.itemPictureFilter = itemPictureFilter;
    this.itemPseudo = itemPseudo;
    this.itemThread = itemThread;
    this.itemUserInfo = itemUserInfo;
    this.layout = layout;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  public abstract void setUserType(@Nullable String userType);

  public abstract void setMeBoy(@Nullable Boolean meBoy);

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload below using whatever default component DataBindingUtil currently
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attach flag and parent go straight to the inflater here, and the result is typed as
    // UserItemBinding for this layout.
    return ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.user_item, root, attachToRoot, component);
  }
}
