/*
 * Declares the views of the rivals layout (an error text, a loader and a RecyclerView) plus the
 * profile screen view model variable. A concrete subclass must implement the setter and do the
 * binding.
 */
package com.zenneto.databinding;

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

import com.zenneto.R$layout;
import com.zenneto.ui.profile.MagicModeProfileScreenViewModel;

public abstract class MagicModeRivalsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rivalsRecyclerview;

  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeRivalsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, ProgressBar loader,
      RecyclerView rivalsRecyclerview) {
    // The three views arrive already resolved from the inflated tree. _localFieldCount tells the
    // base class how many observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.loader = loader;
    this.rivalsRecyclerview = rivalsRecyclerview;
  }

  public abstract void setMagicModeProfileScreenViewModel(
      @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeRivalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagicModeRivalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the rivals layout and returns the binding the library maps to it,
    // which is cast to this type.
    return (MagicModeRivalsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R$layout.magic_mode_rivals_fragment, root, attachToRoot, component);
  }
}
