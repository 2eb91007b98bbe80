/*
 * Tells the container's listener once that a swipe animation finished, choosing the direction from
 * the sign of a shared, mutable target X. A cancel goes through the end path, and the flag, which
 * is reset on each start, stops a cancel followed by an end from reporting twice.
 */
package com.talravan.cardswipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.talravan.cardswipe.CardContainer.SwipeState

import kotlin.jvm.internal.Ref

internal class CardContainerAnimationListener(
    private val targetX: Ref.FloatRef,
    private val container: CardContainer
) : AnimatorListenerAdapter() {

    private var reported = false

    override fun onAnimationStart(animation: Animator) {
        reported = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (reported) return
        reported = true
        // A target of exactly zero reports a left swipe.
        if (targetX.element > 0) {
            container.cardListener?.onCardSwiped(container, SwipeState.SWIPING_RIGHT)
        } else {
            container.cardListener?.onCardSwiped(container, SwipeState.SWIPING_LEFT)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }
}
