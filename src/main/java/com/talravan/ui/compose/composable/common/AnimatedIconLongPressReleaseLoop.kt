/*
 * Loops over every pointer event with no exit condition, so it stops only when its coroutine is
 * cancelled. When a pointer goes up while the shared long-press flag is set, it gives haptic
 * feedback, clears the flag and then calls the release callback.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp

class AnimatedIconLongPressReleaseLoop(
  private val haptic: HapticFeedback,
  private val onLongPressReleased: (() -> Unit)?,
  private val isLongPressState: MutableState<Boolean>
) {
  // Ends an active long press as soon as any pointer goes up.
  suspend fun AwaitPointerEventScope.awaitReleases() {
    while (true) {
      val event = awaitPointerEvent()

      if (event.changes.any { it.changedToUp() }) {
        // Up events with no active long press, such as ordinary taps, are ignored. Because the
        // flag is cleared first, the callback fires once per long press.
        if (isLongPressState.value) {
          haptic.performHapticFeedback(HapticFeedbackType.LongPress)
          isLongPressState.value = false
          onLongPressReleased?.invoke()
        }
      }
    }
  }
}
