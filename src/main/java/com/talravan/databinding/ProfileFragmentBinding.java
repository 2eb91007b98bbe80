/*
 * Typed view holders for profile_fragment, plus the one layout variable: a
 * MyProfileScreenViewModel that drives the toolbar's pseudo text. A subclass supplies the views
 * and implements setMyProfileScreenViewModel. The inflate pair forwards through the default
 * component to ViewDataBinding.inflateInternal with this layout id.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.profile.MyProfileScreenViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inappupdateSnackbar;

  @NonNull
  public final ComposeView profileSectionsCompose;

  @NonNull
  public final TextView profileToolbarPseudo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass's executeBindings. Setting it through setMyProfileScreenViewModel, and
   * not directly, is what marks it dirty and schedules a rebind.
   */
  public MyProfileScreenViewModel mMyProfileScreenViewModel;

  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inappupdateSnackbar, ComposeView profileSectionsCompose, TextView profileToolbarPseudo,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inappupdateSnackbar = inappupdateSnackbar;
    this.profileSectionsCompose = profileSectionsCompose;
    this.profileToolbarPseudo = profileToolbarPseudo;
    this.toolbar = toolbar;
  }

  /**
   * A null model is accepted; the pseudo text is then bound to null on the next pass.
   */
  public abstract void setMyProfileScreenViewModel(MyProfileScreenViewModel myProfileScreenViewModel);

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() for adapter lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }
}
