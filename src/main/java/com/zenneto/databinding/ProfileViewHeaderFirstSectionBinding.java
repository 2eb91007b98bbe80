/*
 * Declares the typed views of the profile_view_header_first_section layout, plus a User field. The
 * views are age, city, the content container, the distance chip, last connection and pseudo.
 * setUser is abstract, so the binding logic lives in a concrete subclass. Both inflate overloads
 * go through ViewDataBinding.inflateInternal with this layout's ID.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.user.User;
import com.zenneto.ui.base.customView.ChipCustom;

public abstract class ProfileViewHeaderFirstSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileAge;

  @NonNull
  public final TextView profileCity;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final ChipCustom profileDistance;

  @NonNull
  public final TextView profileLastConnexion;

  @NonNull
  public final TextView profilePseudo;

  public User mUser;

  /**
   * _localFieldCount is handed to ViewDataBinding and fixes how many observable fields the
   * concrete binding can track.
   */
  public ProfileViewHeaderFirstSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView profileAge, TextView profileCity,
      ConstraintLayout profileContent, ChipCustom profileDistance,
      TextView profileLastConnexion, TextView profilePseudo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileAge = profileAge;
    this.profileCity = profileCity;
    this.profileContent = profileContent;
    this.profileDistance = profileDistance;
    this.profileLastConnexion = profileLastConnexion;
    this.profilePseudo = profilePseudo;
  }

  /**
   * The annotation allows a null user.
   */
  public abstract void setUser(@Nullable User user);

  @NonNull
  public static ProfileViewHeaderFirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileViewHeaderFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent and no
    // parent layout params.
    return ViewDataBinding.<ProfileViewHeaderFirstSectionBinding>inflateInternal(inflater, R$layout.profile_view_header_first_section, null, false, component);
  }
}
