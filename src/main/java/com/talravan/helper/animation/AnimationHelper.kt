package com.talravan.helper.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * Small view animations shared by the screens.
 */
object AnimationHelper {

    /**
     * Fades [views] in (when [newVisibility] is VISIBLE) or out, over [duration] ms. A view that
     * fades out takes [newVisibility] (GONE or INVISIBLE) at the end of the fade.
     */
    fun toggleAlphaAnimation(duration: Long, newVisibility: Int, vararg views: View) {
        // Cancelling drops a pending fade-out's end action, so it can't hide a view that is now
        // fading in.
        views.forEach { view ->
            view.animate().cancel()
            if (newVisibility == View.VISIBLE) {
                // A view that is already visible fades up from its current alpha, without a jump
                // to 0.
                if (view.visibility != View.VISIBLE) {
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
                view.animate().alpha(1f).setDuration(duration)
            } else {
                // The end action runs only when the fade completes, so a cancelled fade-out leaves
                // the visibility unchanged.
                view.animate().alpha(0f).setDuration(duration).withEndAction {
                    view.visibility = newVisibility
                }
            }
        }
    }

    /**
     * Animates the alpha of [views] to [fromAlpha] over [duration] ms, without changing their
     * visibility.
     */
    fun withAlphaAnimation(fromAlpha: Float, duration: Long, vararg views: View) {
        views.forEach { view ->
            view.animate().cancel()
            // With a zero or negative duration, the alpha is set at once.
            if (duration <= 0L) {
                view.alpha = fromAlpha
            } else {
                view.animate().alpha(fromAlpha).setDuration(duration)
            }
        }
    }

    /**
     * Opens [view] to its full height, or closes it to nothing and hides it, over [duration] ms.
     */
    fun expandOrCollapseViewVertically(view: View, expand: Boolean, duration: Long) {
        // A hidden view starts from 0. A visible one starts from its height, e.g. 120 px halfway
        // through a collapse.
        val startHeight = if (view.visibility == View.VISIBLE) view.height else 0
        val targetHeight = if (expand) {
            // Measured at the parent's exact width with an unbounded height to get the full
            // wrapped height. Without a parent, the width is 0.
            view.measure(
                View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.measuredHeight
        } else {
            0
        }

        // The view is made visible before growing so the growth can be seen.
        if (expand) view.visibility = View.VISIBLE

        ValueAnimator.ofInt(startHeight, targetHeight).apply {
            this.duration = duration
            // Each frame sets a new height on the layout params, which requests a new layout.
            addUpdateListener { animator ->
                view.layoutParams = view.layoutParams.apply { height = animator.animatedValue as Int }
            }
            // WRAP_CONTENT afterwards lets later content resize the view. A collapsed view stays
            // at height 0 and GONE, so the next expand starts from 0.
            doOnEnd {
                if (expand) {
                    view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                } else {
                    view.visibility = View.GONE
                }
            }
            start()
        }
    }

    /**
     * Moves [progressBar] from its current progress to [progress] over [duration] ms.
     */
    fun progressBarAnimation(progressBar: ProgressBar, duration: Long, progress: Int) {
        // Animates the "progress" property through setProgress, from the bar's current value.
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).apply {
            this.duration = duration
            start()
        }
    }

    /**
     * Counts from 0 to [percentageToReach] over [durationMs] ms, giving each step to [onUpdate].
     */
    fun percentageAnimation(durationMs: Long, percentageToReach: Int, onUpdate: (Int) -> Unit) {
        // A negative target counts down from 0.
        ValueAnimator.ofInt(0, percentageToReach).apply {
            duration = durationMs
            addUpdateListener { onUpdate(it.animatedValue as Int) }
            start()
        }
    }

    /**
     * onAnimationEnd also runs after a cancel, so the action runs however the animator stops.
     */
    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                action()
            }
        })
    }
}
