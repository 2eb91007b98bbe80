/*
 * Connects detectTapGestures to the button callbacks. A press tracks isPressedState through the
 * press handler, and a tap gives context-click feedback and calls onClick. A long press on a
 * button that is not click-only gives feedback, sets isLongPressState and calls onLongPress.
 * Clearing that flag is left to the release loop.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

class AnimatedIconLongPressTapHandler(
  private val isClickOnly: Boolean,
  private val haptic: HapticFeedback,
  private val onLongPress: (() -> Unit)?,
  private val onClick: (() -> Unit)?,
  private val isLongPressState: MutableState<Boolean>,
  private val isPressedState: MutableState<Boolean>
) {
  suspend fun PointerInputScope.detectTaps() {
    val pressHandler = AnimatedIconLongPressPressHandler(isPressedState)

    detectTapGestures(
        onLongPress = {
          if (!isClickOnly) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            isLongPressState.value = true
            onLongPress?.invoke()
          }
        },
        onPress = { offset -> with(pressHandler) { onPress(offset) } },
        onTap = {
          haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
          onClick?.invoke()
        })
  }
}
