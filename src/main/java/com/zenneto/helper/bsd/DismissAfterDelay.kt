/*
 * Waits delayForDismiss milliseconds, then dismisses the dialog; cancelling the coroutine first
 * skips the dismiss.
 */
package com.zenneto.helper.bsd

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay

suspend fun dismissAfterDelay(delayForDismiss: Int, bottomSheetDialog: BottomSheetDialog) {
  delay(delayForDismiss.toLong())
  bottomSheetDialog.dismiss()
}
