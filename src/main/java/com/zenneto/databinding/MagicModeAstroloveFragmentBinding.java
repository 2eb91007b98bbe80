/*
 * Declares typed view fields and a view-model setter for the astrolove screen's data-binding
 * layout, leaving the setter to a concrete subclass. Both inflate forms end in
 * ViewDataBinding.inflateInternal with the magic_mode_astrolove_fragment layout, and the short
 * form supplies DataBindingUtil's default component. The constructor passes the component, root
 * and local field count to ViewDataBinding and stores the views as given.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.profile.MagicModeProfileScreenViewModel;

public abstract class MagicModeAstroloveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView dataContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView title;

  /**
   * Has no initializer, so it stays null until assigned. The setter below also accepts null.
   */
  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeAstroloveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView dataContainer, TextView desc, TextView errorText,
      ProgressBar loader, TextView percent, TextView percentText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.desc = desc;
    this.errorText = errorText;
    this.loader = loader;
    this.percent = percent;
    this.percentText = percentText;
    this.title = title;
  }

  /**
   * Abstract here: what setting the view model does is defined by the concrete subclass.
   */
  public abstract void setMagicModeProfileScreenViewModel(
      @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeAstroloveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagicModeAstroloveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns a binding of this class for this layout. Any other
    // type throws ClassCastException.
    return (MagicModeAstroloveFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R$layout.magic_mode_astrolove_fragment, root, attachToRoot, component);
  }
}
