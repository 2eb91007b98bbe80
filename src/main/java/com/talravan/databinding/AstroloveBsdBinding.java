/*
 * Declares the view fields and the user variable for the astrolove_bsd data-binding layout;
 * AstroloveBsdBindingImpl fills the fields and applies the variable to the views. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.astrolove_bsd, and the
 * three-argument one passes DataBindingUtil's default component.
 */
package com.talravan.databinding;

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

import com.talravan.R;
import com.talravan.data.user.User;

public abstract class AstroloveBsdBinding extends ViewDataBinding {
  @NonNull
  public final TextView astroBlocText;

  @NonNull
  public final TextView bsdUserAstroTitle;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView topBar;

  /**
   * Last value handed to setUser and may be null. The views show it only once executeBindings
   * runs, not at assignment.
   */
  public User mUser;

  public AstroloveBsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView astroBlocText, TextView bsdUserAstroTitle, ConstraintLayout layout_2,
      ImageView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroBlocText = astroBlocText;
    this.bsdUserAstroTitle = bsdUserAstroTitle;
    this.layout_2 = layout_2;
    this.topBar = topBar;
  }

  /**
   * The implementation stores the user, marks it dirty and requests a rebind rather than updating
   * the views immediately.
   */
  public abstract void setUser(@Nullable User user);

  @NonNull
  public static AstroloveBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstroloveBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AstroloveBsdBinding>inflateInternal(inflater, R.layout.astrolove_bsd, root, attachToRoot, component);
  }
}
