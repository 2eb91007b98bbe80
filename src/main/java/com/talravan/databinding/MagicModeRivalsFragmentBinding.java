/*
 * Defines the typed binding for the magic_mode_rivals_fragment layout. It holds the error text,
 * the loader and the rivals RecyclerView together with the profile screen view model variable, and
 * its inflate methods create the concrete binding from that layout.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.R;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;

public abstract class MagicModeRivalsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rivalsRecyclerview;

  /**
   * Current view model; it is written by the concrete setter and read when the views are bound.
   */
  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeRivalsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, ProgressBar loader, RecyclerView rivalsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.loader = loader;
    this.rivalsRecyclerview = rivalsRecyclerview;
  }

  /**
   * Implemented by the concrete binding; it stores the view model and schedules a rebind.
   */
  public abstract void setMagicModeProfileScreenViewModel(
      @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeRivalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component configured through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagicModeRivalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns whichever binding class is registered for it, cast to this
    // type.
    return ViewDataBinding.<MagicModeRivalsFragmentBinding>inflateInternal(inflater, R.layout.magic_mode_rivals_fragment, root, attachToRoot, component);
  }
}
