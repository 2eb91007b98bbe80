package com.talravan.ui.base.bsd

import androidx.fragment.app.FragmentManager
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType

/**
 * The activity's bottom sheets, shown one at a time: the first of [bsdQueue] is on screen, the
 * next one opens when it is dismissed.
 */
class BSDManager(private val fragmentManager: FragmentManager) {

    val bsdQueue = ArrayList<BaseBSD>()

    fun enqueue(bsd: BaseBSD) {
        // Only the dismissal of the first sheet opens the next one.
        bsd.onDismissed = { dismissed ->
            val wasShown = bsdQueue.firstOrNull() == dismissed
            bsdQueue.remove(dismissed)
            if (wasShown) showFirst()
        }
        bsdQueue.add(bsd)
        // A size of 1 means the queue was empty and nothing is on screen; otherwise the sheet
        // waits for those before it.
        if (bsdQueue.size == 1) showFirst()
    }

    fun getBSD(bsdType: BSDType): BaseBSD? = bsdQueue.firstOrNull { it.bsdType == bsdType }

    fun isBsdTypeInQueue(bsdType: BSDType): Boolean = bsdQueue.any { it.bsdType == bsdType }

    private fun showFirst() {
        val bsd = bsdQueue.firstOrNull() ?: return
        // After onSaveInstanceState a sheet cannot be shown; it is dropped rather than left blocking the queue.
        if (fragmentManager.isStateSaved) {
            bsdQueue.remove(bsd)
            // isStateSaved stays true here, so every queued sheet is dropped in turn.
            showFirst()
            return
        }
        bsd.show(fragmentManager, bsd.bsdType.name)
    }
}
