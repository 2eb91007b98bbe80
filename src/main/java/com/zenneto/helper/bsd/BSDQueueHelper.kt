/*
 * Shows one bottom sheet dialog at a time. A dialog is shown only when the queue is empty, and is
 * queued unless its type is already queued; checkQueue, on close, removes it and shows another.
 */
package com.zenneto.helper.bsd

import com.zenneto.helper.bsd.BSDHelper.BSD_TYPE
import com.zenneto.ui.base.bsd.TalravanBSD

object BSDQueueHelper {
  var bsdQueue = HashMap<TalravanBSD, BSD_TYPE>()

  fun showAndAddToQueue(bottomSheetDialog: TalravanBSD, bsdType: BSD_TYPE) {
    if (bsdQueue.isEmpty()) {
      bottomSheetDialog.show()
    }
    if (bsdQueue.containsValue(bsdType).not()) {
      bsdQueue[bottomSheetDialog] = bsdType
    }
  }

  fun checkQueue(bottomSheetDialog: TalravanBSD) {
    bsdQueue.remove(bottomSheetDialog)
    if (bsdQueue.isNotEmpty()) {
      // The next dialog is whichever entry the HashMap iterates first, not necessarily the
      // earliest added.
      bsdQueue.entries.first().component1().show()
    }
  }

  fun isBsdTypeInQueue(bsdType: BSD_TYPE): Boolean {
    return bsdQueue.containsValue(bsdType)
  }
}
