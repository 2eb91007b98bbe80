package com.talravan.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.talravan.App
import com.talravan.R
import com.talravan.data.reward.RewardDao
import com.talravan.databinding.HomeFragmentBinding
import com.talravan.helper.animation.AnimationHelper
import com.talravan.ui.LoggedActivity

fun TextView.percentAnimation(percent: Int?) {
    // A null percent animates to 0 over one second.
    AnimationHelper.percentageAnimation(durationMs = 1000,
                                        percentageToReach = percent ?: 0) {
        // Called with each intermediate value, rewriting the text on every step.
        text = App.getString(R.string.percent, it)
    }
}

object MagicModeHelper {

    // Counts the home counter down to the end of the magic mode; set while a mode runs.
    var counterAnimator: ValueAnimator? = null

    /**
     * The magic mode is on while the stored "magic" reward has time left before its expireAt.
     */
    fun isActivated(): Boolean = (RewardDao.get("magic")?.remainingDuration() ?: 0) > 0

    fun checkDurationFinish(remainingDuration: Int): Boolean = remainingDuration <= 0

    /**
     * Sets the home magic mode counter from the stored reward: while the mode runs, the counter
     * shows the time left out of maxTtl and counts down to its end, where MagicModeStateAction
     * resets the home; otherwise the counter is hidden. actionVisible tells that the counter is
     * hidden now; with animateVisibility, showing or hiding it fades.
     */
    fun setActionByState(
        activity: LoggedActivity,
        bind: HomeFragmentBinding,
        actionVisible: Boolean,
        animateVisibility: Boolean
    ) {
        // A previous countdown is dropped without running its end action.
        counterAnimator?.removeAllListeners()
        counterAnimator?.cancel()
        counterAnimator = null

        val reward = RewardDao.get("magic")
        val remainingDuration = reward?.remainingDuration() ?: 0
        if (checkDurationFinish(remainingDuration)) {
            setCounterVisibility(bind, View.GONE, !actionVisible && animateVisibility)
            return
        }

        bind.homeMagicmodeCounter.max = maxOf((reward?.maxTtl ?: 0L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), remainingDuration)
        bind.homeMagicmodeCounter.progress = remainingDuration
        setCounterVisibility(bind, View.VISIBLE, actionVisible && animateVisibility)

        counterAnimator = ValueAnimator.ofInt(remainingDuration, 0).apply {
            duration = remainingDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { bind.homeMagicmodeCounter.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // With animations off the counter ends at once: the end action waits for the mode's end.
                    bind.root.postDelayed({ MagicModeStateAction(bind, activity).invoke() }, (reward?.remainingDuration() ?: 0).toLong())
                }
            })
            start()
        }
    }

    /**
     * The home without a running magic mode: counter hidden and empty.
     */
    fun comeBackToInitialState(bind: HomeFragmentBinding) {
        bind.homeMagicmodeCounter.visibility = View.GONE
        bind.homeMagicmodeCounter.progress = 0
    }

    private fun setCounterVisibility(bind: HomeFragmentBinding, visibility: Int, animate: Boolean) {
        if (animate) {
            AnimationHelper.toggleAlphaAnimation(300, visibility, bind.homeMagicmodeCounter)
        } else {
            bind.homeMagicmodeCounter.alpha = 1f
            bind.homeMagicmodeCounter.visibility = visibility
        }
    }
}
