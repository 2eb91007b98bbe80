package com.talravan.ui.base.customView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.edit
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.talravan.Constants
import com.talravan.extension.ViewExtension.hapticFeedback
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * LottieAnimationView with one way to play: listeners of an earlier play are dropped first, so
 * the callbacks of a play run once.
 */
class LottieAnimationViewCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

  /**
   * Plays from the start (looping if asked), tinted with color when given; doOnStart runs when it
   * starts (with a haptic feedback if asked), doOnEnd when it ends.
   */
  fun playLottieAnimation(
    loop: Boolean = false,
    needHapticFeedback: Boolean = true,
    color: Int? = null,
    doOnStart: (() -> Unit)? = null,
    doOnEnd: (() -> Unit)? = null
  ) {
    // Drops the listeners of an earlier play that has not ended, so its callbacks cannot fire for
    // this one.
    removeAllAnimatorListeners()
    // A count of 0 plays once; a looping play does not end by itself.
    repeatCount = if (loop) LottieDrawable.INFINITE else 0
    color?.let {
      // "**" matches every layer, so the whole animation is tinted.
      addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(SimpleColorFilter(it)))
    }
    addAnimatorListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animation: Animator) {
        if (needHapticFeedback) hapticFeedback()
        doOnStart?.invoke()
      }

      override fun onAnimationEnd(animation: Animator) {
        // Removed before doOnEnd runs, so the end callback fires once per play.
        removeAllAnimatorListeners()
        doOnEnd?.invoke()
      }
    })
    playAnimation()
  }

  fun playLottieAnimation(loop: Boolean, onAnimationStart: () -> Unit, onAnimationEnd: () -> Unit) =
    playLottieAnimation(loop = loop, doOnStart = onAnimationStart, doOnEnd = onAnimationEnd)

  fun playLottieAnimation(startCallback: () -> Unit) = playLottieAnimation(doOnStart = startCallback)

  /**
   * Shows this view and plays its swipe hint once; onEnd runs when the hint has played.
   */
  fun initSwipeTutorialAnimation(onEnd: LottieAnimationViewCustom.() -> Unit) {
    // stopSwipeTutorialAnimation leaves the view at alpha 0, so it is made visible again first.
    alpha = 1f
    playLottieAnimation(loop = false, needHapticFeedback = false, doOnEnd = { onEnd() })
  }

  /**
   * Hides the hint and records that the member has seen the swipe tutorial.
   */
  fun stopSwipeTutorialAnimation() {
    cancelAnimation()
    // Goes back to the first frame, ready for the next play.
    progress = 0f
    alpha = 0f
    // edit applies the change asynchronously (apply, not commit).
    SharedPreferencesHelper.get().edit { putBoolean(Constants.Preference.SWIPE_TUTO.key, true) }
  }
}
