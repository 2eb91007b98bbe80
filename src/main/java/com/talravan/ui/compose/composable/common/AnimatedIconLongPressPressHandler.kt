/*
 * Sets isPressedState to true for the whole duration of a press. The finally block clears it
 * again, so it also resets when the press is cancelled or the gesture coroutine ends.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class AnimatedIconLongPressPressHandler(private val isPressedState: MutableState<Boolean>) {

  suspend fun PressGestureScope.onPress(offset: Offset) {
    isPressedState.value = true
    try {
      awaitRelease()
    } finally {
      isPressedState.value = false
    }
  }
}
