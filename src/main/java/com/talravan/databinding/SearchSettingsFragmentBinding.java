/*
 * Declares the data-binding class for the search_settings_fragment layout: final typed fields for
 * ten of its views, plus a slot for a MagicSearchGeneratorScreenViewModel that subclasses fill
 * through the abstract setter. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which inflates the layout and returns its binding typed as this class. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;
import com.talravan.ui.base.customView.MagicSearchEditText;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel;

public abstract class SearchSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationViewCustom filterReset;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ConstraintLayout magicSearchGeneratorContainer;

  @NonNull
  public final LinearLayout magicSearchGeneratorProfileCriteriaContent;

  @NonNull
  public final ImageView magicSearchLogo;

  @NonNull
  public final MagicSearchEditText magicSearchPreview;

  @NonNull
  public final TextView profileToolbarPseudo;

  @NonNull
  public final LinearLayout searchSettingsContent;

  @NonNull
  public final StateButtonCustom searchSettingsValidate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value passed to the setter. SearchSettingsFragmentBindingImpl reads it in
   * executeBindings.
   */
  public MagicSearchGeneratorScreenViewModel mMagicSearchGeneratorScreenViewModel;

  public SearchSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationViewCustom filterReset, ProgressBar loader,
      ConstraintLayout magicSearchGeneratorContainer,
      LinearLayout magicSearchGeneratorProfileCriteriaContent, ImageView magicSearchLogo,
      MagicSearchEditText magicSearchPreview, TextView profileToolbarPseudo,
      LinearLayout searchSettingsContent, StateButtonCustom searchSettingsValidate,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the binding tracks. The
    // view arguments are stored exactly as given, so the calling subclass decides which views fill
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterReset = filterReset;
    this.loader = loader;
    this.magicSearchGeneratorContainer = magicSearchGeneratorContainer;
    this.magicSearchGeneratorProfileCriteriaContent = magicSearchGeneratorProfileCriteriaContent;
    this.magicSearchLogo = magicSearchLogo;
    this.magicSearchPreview = magicSearchPreview;
    this.profileToolbarPseudo = profileToolbarPseudo;
    this.searchSettingsContent = searchSettingsContent;
    this.searchSettingsValidate = searchSettingsValidate;
    this.toolbar = toolbar;
  }

  /**
   * In SearchSettingsFragmentBindingImpl this stores the model, marks it dirty and requests a
   * rebind; null is accepted.
   */
  public abstract void setMagicSearchGeneratorScreenViewModel(
      @Nullable MagicSearchGeneratorScreenViewModel magicSearchGeneratorScreenViewModel);

  /**
   * DataBindingUtil.getDefaultComponent() returns null unless a default component was set, and
   * that value becomes the binding component.
   */
  @NonNull
  public static SearchSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes layout id, parent and attach flag straight to inflateInternal, so attaching follows the
   * library's rules rather than the manual addView of the plain view bindings.
   */
  @Deprecated
  @NonNull
  public static SearchSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchSettingsFragmentBinding>inflateInternal(inflater, R.layout.search_settings_fragment, parent, attachToParent, component);
  }
}
