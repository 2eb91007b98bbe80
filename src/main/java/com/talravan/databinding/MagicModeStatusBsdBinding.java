/*
 * Holds direct references to the views of the magic_mode_status_bsd layout: a root
 * ConstraintLayout, a completion percent text, two Lottie views, a pager indicator, a title, a
 * ViewPager2 and a top bar image. inflate builds the layout and hands its root to bind, which
 * looks up each required child by id and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talravan.R;
import com.talravan.R;
import com.talravan.pagerindicator.PagerIndicator;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public final class MagicModeStatusBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView magicModeCompletionPercent;

  @NonNull
  public final LottieAnimationViewCustom magicModeIcon;

  @NonNull
  public final LottieAnimationViewCustom magicModeProgressbar;

  @NonNull
  public final PagerIndicator magicModeTabLayout;

  @NonNull
  public final TextView magicModeTitle;

  @NonNull
  public final ViewPager2 magicModeViewPager;

  @NonNull
  public final ImageView topBar;

  public MagicModeStatusBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TextView magicModeCompletionPercent,
      @NonNull LottieAnimationViewCustom magicModeIcon,
      @NonNull LottieAnimationViewCustom magicModeProgressbar,
      @NonNull PagerIndicator magicModeTabLayout, @NonNull TextView magicModeTitle,
      @NonNull ViewPager2 magicModeViewPager, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.magicModeCompletionPercent = magicModeCompletionPercent;
    this.magicModeIcon = magicModeIcon;
    this.magicModeProgressbar = magicModeProgressbar;
    this.magicModeTabLayout = magicModeTabLayout;
    this.magicModeTitle = magicModeTitle;
    this.magicModeViewPager = magicModeViewPager;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicModeStatusBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not the
    // parent; the inflated view is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.magic_mode_status_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicModeStatusBsdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the missing
    // view's id in id for the error message.
    missingId: {
      // The root is cast directly instead of being searched for, since it is itself the layout_2
      // view.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.magic_mode_completion_percent;
      TextView magicModeCompletionPercent = ViewBindings.findChildViewById(rootView, id);
      if (magicModeCompletionPercent == null) {
        // Lookups stop at the first missing view; later ids are never checked.
        break missingId;
      }

      id = R.id.magic_mode_icon;
      LottieAnimationViewCustom magicModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicModeIcon == null) {
        break missingId;
      }

      id = R.id.magic_mode_progressbar;
      LottieAnimationViewCustom magicModeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (magicModeProgressbar == null) {
        break missingId;
      }

      id = R.id.magic_mode_tab_layout;
      PagerIndicator magicModeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicModeTabLayout == null) {
        break missingId;
      }

      id = R.id.magic_mode_title;
      TextView magicModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicModeTitle == null) {
        break missingId;
      }

      id = R.id.magic_mode_view_pager;
      ViewPager2 magicModeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (magicModeViewPager == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven child views were found.
      return new MagicModeStatusBsdBinding((ConstraintLayout) rootView, layout2,
          magicModeCompletionPercent, magicModeIcon, magicModeProgressbar, magicModeTabLayout,
          magicModeTitle, magicModeViewPager, topBar);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
