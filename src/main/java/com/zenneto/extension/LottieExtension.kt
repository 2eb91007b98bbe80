/*
 * Plays a Lottie view's animation after an optional delay on the main thread, with optional haptic
 * feedback and start and end callbacks. Each call first clears every animator listener on the view
 * and adds at most one of its own, which removes all listeners again when the animation ends.
 */
package com.zenneto.extension

import android.animation.Animator
import com.talravan.extension.ViewExtension
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LottieExtension {

    /***
     * Function standardisée pour les animations Lottie
     * @param[needHapticFeedback] Boolean
     * @param[delayTime] Long
     * @param[onStartAnimation] () -> Unit
     * @param[onEndAnimation] () -> Unit
     */
    fun LottieAnimationView.playLottieAnimation(
        needHapticFeedback: Boolean = true,
        needResume: Boolean = false,
        delayTime: Long = 0L,
        onStartAnimation: (() -> Unit)? = null,
        onEndAnimation: (() -> Unit)? = null
    ) {
        this.setRenderMode(RenderMode.HARDWARE)
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime)
            // Toujours retirer les listeners avant d'en ajouter un autre
            var lottieAnimationWasCanceled = false
            this@playLottieAnimation.removeAllAnimatorListeners()
            // With no haptic feedback and no callbacks there is nothing to listen for, so no
            // listener is added.
            if(needHapticFeedback || onStartAnimation != null || onEndAnimation != null) {
                this@playLottieAnimation.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationCancel(animation: Animator) {
                        lottieAnimationWasCanceled = true
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The flag belongs to this call's listener only, so it skips the start
                        // work only after a cancel of this same run.
                        if(lottieAnimationWasCanceled) {
                            return
                        }
                        if (needHapticFeedback) ViewExtension.hapticFeedback(this@playLottieAnimation)
                        onStartAnimation?.invoke()
                    }

                    // Android's Animator also calls this after a cancel, so onEndAnimation runs
                    // for canceled animations too.
                    override fun onAnimationEnd(animation: Animator) {
                        onEndAnimation?.invoke()
                        this@playLottieAnimation.clearAnimation()
                        this@playLottieAnimation.removeAllAnimatorListeners()
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            // Resume continues from the current frame instead of restarting from the first.
            if (needResume) {
                resumeAnimation()
            } else {
                playAnimation()
            }
        }
    }
}
