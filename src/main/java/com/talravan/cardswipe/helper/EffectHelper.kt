/*
 * Runs the bounds shake: the card animates to -500, back to 0, to +500 and back to 0, each step a
 * 400 ms ObjectAnimator on translation X whose updates are also fed to the container's move logic
 * as deltas. Each step suspends on the await extension until its animator ends or is cancelled, so
 * the steps run strictly in order. User moves are blocked for the whole shake, and the listener is
 * told as each side begins.
 */
package com.talravan.cardswipe.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.talravan.cardswipe.CardContainer

import kotlin.coroutines.resume

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

object EffectHelper {
    var boundsEffectJob: Job? = null

    // Shakes the card left then right, blocking user moves meanwhile.
    suspend fun boundsEffect(cardContainer: CardContainer) {
        // blockMove must be cleared on every path, including when this coroutine is cancelled
        // mid-shake.
        cardContainer.blockMove = true
        try {
            cardContainer.cardListener?.onBoundsEffectLeft()
            animateCardTranslationX(cardContainer, -500f)
            animateCardTranslationX(cardContainer, 0f)
            cardContainer.cardListener?.onBoundsEffectRight()
            animateCardTranslationX(cardContainer, 500f)
            animateCardTranslationX(cardContainer, 0f)
        } finally {
            cardContainer.blockMove = false
        }
        // This runs only after a shake that was not cancelled, because a cancellation exception
        // leaves through the finally block and skips this call.
        cardContainer.cardMove(0f)
    }

    suspend fun animateCardTranslationX(cardContainer: CardContainer, targetX: Float) {
        val animator = ObjectAnimator.ofFloat(cardContainer, View.TRANSLATION_X, targetX)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = 400L
        // The update gives an absolute position, and subtracting the card's current translationX
        // turns it into a delta: an animated -120 against a translation of -100 passes -20.
        animator.addUpdateListener { it ->
            cardContainer.cardMove((it.animatedValue as Float) - cardContainer.translationX)
        }
        animator.start()
        animator.await()
    }

    // Suspends until the animation ends or is cancelled.
    suspend fun Animator.await() = suspendCancellableCoroutine { continuation ->
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            // The isActive check stops a second resume, because a cancelled animator also reports
            // an end.
            override fun onAnimationEnd(animation: Animator) {
                if (continuation.isActive) continuation.resume(Unit)
            }

            override fun onAnimationCancel(animation: Animator) {
                if (continuation.isActive) continuation.resume(Unit)
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        addListener(listener)

        // Detaching the listener on coroutine cancellation stops a later animator callback from
        // reaching the abandoned continuation.
        continuation.invokeOnCancellation {
            removeListener(listener)
        }
    }

}
