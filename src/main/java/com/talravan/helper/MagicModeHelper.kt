package com.talravan.helper

import android.widget.TextView
import com.talravan.App
import com.talravan.R
import com.talravan.helper.animation.AnimationHelper

fun TextView.percentAnimation(percent: Int?) {
    // A null percent animates to 0 over one second.
    AnimationHelper.percentageAnimation(durationMs = 1000,
                                        percentageToReach = percent ?: 0) {
        // Called with each intermediate value, rewriting the text on every step.
        text = App.getString(R.string.percent, it)
    }
}
