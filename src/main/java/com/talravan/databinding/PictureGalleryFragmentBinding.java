/*
 * Declares the data-binding holder for the picture gallery fragment layout, exposing its pager
 * indicator, pseudo text, toolbar and looping view pager as final fields. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which creates the concrete binding that matches the
 * layout ID.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.pagerindicator.PagerIndicator;
import com.talravan.ui.base.customView.ViewPagerClickableLooping;

public abstract class PictureGalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final TextView pseudo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPagerClickableLooping viewpager;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass shown
   * passes 0.
   */
  public PictureGalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicator pagerIndicator, TextView pseudo, Toolbar toolbar,
      ViewPagerClickableLooping viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.pseudo = pseudo;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static PictureGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PictureGalleryFragmentBinding>inflateInternal(inflater, R.layout.picture_gallery_fragment, root, attachToRoot, component);
  }
}
