/*
 * Holds direct references to the views of the reward_bsd layout. bind looks up each required child
 * by id and fails fast with the missing view's resource name; inflate inflates the layout and then
 * calls bind. The root ConstraintLayout also serves as layout2, so getRoot and layout2 return the
 * same view.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public final class RewardBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView rewardBtn;

  @NonNull
  public final LottieAnimationViewCustom rewardChest;

  @NonNull
  public final TextView rewardClickDesc;

  @NonNull
  public final TextView rewardJackpotDesc;

  @NonNull
  public final TextView rewardJackpotReward;

  @NonNull
  public final LottieAnimationViewCustom rewardStars;

  @NonNull
  public final ImageView topBar;

  public RewardBsdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout2,
      @NonNull TextView rewardBtn, @NonNull LottieAnimationViewCustom rewardChest,
      @NonNull TextView rewardClickDesc, @NonNull TextView rewardJackpotDesc,
      @NonNull TextView rewardJackpotReward, @NonNull LottieAnimationViewCustom rewardStars,
      @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.rewardBtn = rewardBtn;
    this.rewardChest = rewardChest;
    this.rewardClickDesc = rewardClickDesc;
    this.rewardJackpotDesc = rewardJackpotDesc;
    this.rewardJackpotReward = rewardJackpotReward;
    this.rewardStars = rewardStars;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBsdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view afterwards; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.reward_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBsdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is layout2, so rootView must be a ConstraintLayout or this cast throws
      // before any lookup runs.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // Each step stores its id before searching, so a break leaves id naming the first missing
      // view in this order. findChildViewById searches rootView's children, not rootView itself.
      id = R.id.reward_btn;
      TextView rewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardBtn == null) {
        break missingId;
      }

      id = R.id.reward_chest;
      LottieAnimationViewCustom rewardChest = ViewBindings.findChildViewById(rootView, id);
      if (rewardChest == null) {
        break missingId;
      }

      id = R.id.reward_click_desc;
      TextView rewardClickDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardClickDesc == null) {
        break missingId;
      }

      id = R.id.reward_jackpot_desc;
      TextView rewardJackpotDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardJackpotDesc == null) {
        break missingId;
      }

      id = R.id.reward_jackpot_reward;
      TextView rewardJackpotReward = ViewBindings.findChildViewById(rootView, id);
      if (rewardJackpotReward == null) {
        break missingId;
      }

      id = R.id.reward_stars;
      LottieAnimationViewCustom rewardStars = ViewBindings.findChildViewById(rootView, id);
      if (rewardStars == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven child lookups found a view.
      return new RewardBsdBinding((ConstraintLayout) rootView, layout2, rewardBtn, rewardChest,
          rewardClickDesc, rewardJackpotDesc, rewardJackpotReward, rewardStars, topBar);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
