/*
 * View extensions that animate a progress bar to a value through AnimationHelper and map a Boolean
 * to VISIBLE or GONE, never INVISIBLE.
 */
package com.talravan.helper

import android.view.View
import android.widget.ProgressBar
import com.talravan.helper.animation.AnimationHelper

fun ProgressBar.animation(animationProgress: Int) {
    AnimationHelper.progressBarAnimation(this, 200, animationProgress)
}

fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
