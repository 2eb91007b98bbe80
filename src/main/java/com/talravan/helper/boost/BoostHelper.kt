package com.talravan.helper.boost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.talravan.data.boost.BoostDao
import com.talravan.databinding.HomeFragmentBinding
import com.talravan.helper.BroadcastHelper

/**
 * A single shared countdown: each call replaces the previous one.
 */
object BoostHelper {

    // Counts the home boost counter down to the end of the running boost; set while a boost runs.
    var counterAnimator: ValueAnimator? = null

    /**
     * Sets the home boost counter from the stored boost: while it runs, the counter shows the time
     * left and counts down to its end, where it is hidden and BOOST_RESULT is thrown so the result
     * can be shown; otherwise the counter is hidden.
     */
    fun setActionByState(bind: HomeFragmentBinding) {
        // A previous countdown is dropped without running its end action.
        counterAnimator?.removeAllListeners()
        // Cancelling calls onAnimationEnd, which would hide the counter and throw BOOST_RESULT, so
        // the listeners are removed first.
        counterAnimator?.cancel()
        counterAnimator = null

        // No stored boost reads as 0, and the counter is hidden.
        val remainingDuration = BoostDao.get()?.remainingDuration() ?: 0
        if (remainingDuration <= 0) {
            bind.homeBoostCounter.visibility = View.GONE
            return
        }

        // The max never shrinks, e.g. a max of 1_800_000 with 600_000 left shows the bar a third
        // full.
        bind.homeBoostCounter.max = maxOf(bind.homeBoostCounter.max, remainingDuration)
        bind.homeBoostCounter.progress = remainingDuration
        bind.homeBoostCounter.visibility = View.VISIBLE

        counterAnimator = ValueAnimator.ofInt(remainingDuration, 0).apply {
            // One progress unit per millisecond: 90_000 remaining counts down over 90 s.
            duration = remainingDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { bind.homeBoostCounter.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                // Runs once, when the countdown reaches 0.
                override fun onAnimationEnd(animation: Animator) {
                    bind.homeBoostCounter.visibility = View.GONE
                    BroadcastHelper.throwBroadcast("BOOST_RESULT")
                }
            })
            start()
        }
    }
}
