/*
 * Gives typed access to a ConstraintLayout sheet with a profile button, two Lottie animation
 * views, three reward texts and a top bar image. The inflate overloads build the layout and pass
 * its root to bind. bind looks up seven child views by id and throws a NullPointerException naming
 * the first missing one. The layout field is not looked up but taken from the root itself, so
 * rootView and layout refer to the same object.
 */
package com.zenneto.databinding;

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

import com.adopteunmec.androidit.R;
import com.zenneto.ui.base.customView.LottieAnimationViewCustom;

/**
 * <p>This binding has no variable data.</p>
 */
public final class CharmRewardBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView completeProfileBtn;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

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

  public CharmRewardBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeProfileBtn, @NonNull ConstraintLayout layout,
      @NonNull LottieAnimationViewCustom rewardChest, @NonNull TextView rewardClickDesc,
      @NonNull TextView rewardJackpotDesc, @NonNull TextView rewardJackpotReward,
      @NonNull LottieAnimationViewCustom rewardStars, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.completeProfileBtn = completeProfileBtn;
    this.layout = layout;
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
  public static CharmRewardBsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharmRewardBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the result the layout root; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.charm_reward_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharmRewardBsdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete_profile_btn;
      TextView completeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileBtn == null) {
        break missingId;
      }

      // The root view itself is the "layout" container.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // layout was cast from the root just above, with no lookup and no id to report, so a root
      // that is not a ConstraintLayout fails with ClassCastException before this and the later ids
      // are checked.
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

      // rewardStars and rewardChest share the LottieAnimationViewCustom type but are separate
      // views under distinct ids.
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

      // The root is cast a second time here; it is the same object already held in layout.
      return new CharmRewardBsdBinding((ConstraintLayout) rootView, completeProfileBtn, layout,
          rewardChest, rewardClickDesc, rewardJackpotDesc, rewardJackpotReward, rewardStars,
          topBar);
    }
    // Example: with reward_jackpot_reward absent, id is left at R.id.reward_jackpot_reward and the
    // message ends with a name of the form package:id/reward_jackpot_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
