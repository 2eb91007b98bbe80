/*
 * Declares the typed surface of a data-bound profile section: an edit ImageView, a LinearLayout
 * container and a title TextView, plus four bound variables. Callers inflate through the static
 * methods, then push a User, a ConfigProfileField and a MyProfileScreenViewModel into the binding
 * through the abstract setters. The concrete subclass turns those values into view state and click
 * handling.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.config.profileField.ConfigProfileField;
import com.zenneto.data.user.User;
import com.zenneto.ui.profile.MyProfileScreenViewModel;

public abstract class ProfileViewSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout profileSectionContainer;

  @NonNull
  public final TextView title;

  /**
   * Bound variables, written by the subclass setters and read when bindings execute or when a
   * click fires.
   */
  public User mUser;

  public ConfigProfileField mConfigProfileField;

  public MyProfileScreenViewModel mMyProfileScreenViewModel;

  public ConfigProfileField mEditConfigProfileField;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks; the three views arrive already resolved by the caller.
   */
  public ProfileViewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView edit, LinearLayout profileSectionContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.profileSectionContainer = profileSectionContainer;
    this.title = title;
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setConfigProfileField(@Nullable ConfigProfileField configProfileField);

  public abstract void setMyProfileScreenViewModel(
      @Nullable MyProfileScreenViewModel myProfileScreenViewModel);

  public abstract void setEditConfigProfileField(@Nullable ConfigProfileField editConfigProfileField);

  @NonNull
  public static ProfileViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ProfileViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Inflates with no parent and no attachment; DataBindingUtil picks the concrete binding for
    // this layout ID and passes it the component.
    return ViewDataBinding.<ProfileViewSectionBinding>inflateInternal(inflater, R$layout.profile_view_section, null, false, bindingComponent);
  }
}
