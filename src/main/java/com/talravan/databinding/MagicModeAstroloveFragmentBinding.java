/*
 * Declares the abstract data-binding class for the magic_mode_astrolove_fragment layout: it keeps
 * seven child views in public final fields and leaves the view-model setter to a concrete
 * subclass. Both inflate methods end in ViewDataBinding.inflateInternal with this layout id, the
 * shorter one supplying the default binding component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;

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
   * Public and non-final, so it can be reassigned after construction; it is null until something
   * sets it.
   */
  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  public MagicModeAstroloveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView dataContainer, TextView desc, TextView errorText,
      ProgressBar loader, TextView percent, TextView percentText, TextView title) {
    // The superclass receives the binding component, root and local field count; the views are
    // stored only after it returns.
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
   * Implemented by a concrete subclass; no body exists at this level.
   */
  public abstract void setMagicModeProfileScreenViewModel(
      MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  @NonNull
  public static MagicModeAstroloveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently has as its default, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagicModeAstroloveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the view is attached to root during inflation; the type argument sets
    // the result type to this binding class.
    return ViewDataBinding.<MagicModeAstroloveFragmentBinding>inflateInternal(inflater, R.layout.magic_mode_astrolove_fragment, root, attachToRoot, component);
  }
}
