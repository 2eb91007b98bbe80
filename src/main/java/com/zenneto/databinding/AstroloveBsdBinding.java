/*
 * Declares the data-binding class for a layout with two TextViews, a ConstraintLayout and an
 * ImageView, plus a User variable that a subclass turns into text. inflate goes through the data
 * binding library, which builds the concrete subclass and returns it cast to this type. setUser is
 * abstract, so the subclass decides how the user reaches the views.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.user.User;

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
   * Holds the last user passed to setUser and is read when bindings run. It may be null.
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

  public abstract void setUser(User user);

  @NonNull
  public static AstroloveBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstroloveBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AstroloveBsdBinding)ViewDataBinding.inflateInternal(inflater, R$layout.astrolove_bsd, root, attachToRoot, component);
  }
}
