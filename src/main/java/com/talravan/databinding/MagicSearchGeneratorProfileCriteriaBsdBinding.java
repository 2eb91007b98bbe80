/*
 * Declares the generated data binding for the magic_search_generator_profile_criteria_bsd layout:
 * a container, a content LinearLayout, a title and a top bar image. It declares no variables. The
 * static inflate methods create the layout through the data binding library, which returns the
 * concrete binding.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class MagicSearchGeneratorProfileCriteriaBsdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout magicSearchGeneratorProfileCriteriaContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  /**
   * Views arrive already found and cast; the base class keeps the component, the root and the
   * observer slot count.
   */
  public MagicSearchGeneratorProfileCriteriaBsdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container,
      LinearLayout magicSearchGeneratorProfileCriteriaContent, TextView title, ImageView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.magicSearchGeneratorProfileCriteriaContent = magicSearchGeneratorProfileCriteriaContent;
    this.title = title;
    this.topBar = topBar;
  }

  @NonNull
  public static MagicSearchGeneratorProfileCriteriaBsdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagicSearchGeneratorProfileCriteriaBsdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the library picks the
    // binding class from the layout id.
    return ViewDataBinding.<MagicSearchGeneratorProfileCriteriaBsdBinding>inflateInternal(inflater, R.layout.magic_search_generator_profile_criteria_bsd, root, attachToRoot, component);
  }
}
