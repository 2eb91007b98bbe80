/*
 * Exposes the views of the picture_gallery_fragment layout for data binding: a pager indicator, a
 * TextView, a toolbar and a ViewPagerClickableLooping. It declares no binding variables, so a
 * subclass only has to map views. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * and the three-argument form supplies DataBindingUtil's default component.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.pagerindicator.PagerIndicator;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.ViewPagerClickableLooping;

public abstract class PictureGalleryFragmentBinding extends ViewDataBinding {

  @NonNull public final PagerIndicator pagerIndicator;

  @NonNull public final TextView pseudo;

  @NonNull public final Toolbar toolbar;

  @NonNull public final ViewPagerClickableLooping viewpager;

  public PictureGalleryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagerIndicator pagerIndicator, TextView pseudo, Toolbar toolbar,
      ViewPagerClickableLooping viewpager) {
    // _localFieldCount is passed straight to ViewDataBinding, and the view arguments are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.pseudo = pseudo;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static PictureGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout is registered for a subclass of this type.
    return (PictureGalleryFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R$layout.picture_gallery_fragment, root, attachToRoot, component);
  }
}
