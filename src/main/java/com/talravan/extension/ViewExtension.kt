package com.talravan.extension

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

object ViewExtension {

    fun View.hapticFeedback(feedbackConstants: Int = HapticFeedbackConstants.VIRTUAL_KEY) {
        performHapticFeedback(feedbackConstants)
    }

    fun View.hapticFeedbackReject() = hapticFeedback(
        when {
            // REJECT exists only from API 30 on, and older devices fall back to the plain key tap.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> HapticFeedbackConstants.REJECT
            else -> HapticFeedbackConstants.VIRTUAL_KEY
        },
    )
}
