package com.talravan.extension

import android.graphics.Rect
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

    /**
     * Calls onShow when the soft keyboard opens and onHide when it closes: the keyboard counts as
     * open when it hides more than 15% of root's height.
     */
    fun View.keyboardEvent(root: View, onShow: () -> Unit, onHide: () -> Unit) {
        var isOpen = false
        viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = root.rootView.height
            val open = height - rect.bottom > height * 0.15
            if (open != isOpen) {
                isOpen = open
                if (open) onShow() else onHide()
            }
        }
    }
}
