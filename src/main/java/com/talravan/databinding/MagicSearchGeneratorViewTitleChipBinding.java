/*
 * Declares the generated data binding for a layout with a title, an edit image and a chip group,
 * and no variables. It only offers inflation without a parent.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.google.android.material.chip.ChipGroup;

public abstract class MagicSearchGeneratorViewTitleChipBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView title;

  public MagicSearchGeneratorViewTitleChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chips, ImageView edit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chips = chips;
    this.edit = edit;
    this.title = title;
  }

  @NonNull
  public static MagicSearchGeneratorViewTitleChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagicSearchGeneratorViewTitleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root gets no layout params from a parent, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<MagicSearchGeneratorViewTitleChipBinding>inflateInternal(inflater, R.layout.magic_search_generator_view_title_chip, null, false, component);
  }
}
