/*
 * Starts the release-watching loop inside a pointer event scope, but only for buttons that allow
 * long presses. For click-only buttons, handleRelease returns at once, so releases never touch
 * isLongPressState.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

class AnimatedIconLongPressReleaseHandler(
  private val isClickOnly: Boolean,
  private val haptic: HapticFeedback,
  private val onLongPressReleased: (() -> Unit)?,
  private val isLongPressState: MutableState<Boolean>
) {
  suspend fun PointerInputScope.handleRelease() {
    if (!isClickOnly) {
      awaitPointerEventScope {
        AnimatedIconLongPressReleaseLoop(haptic, onLongPressReleased, isLongPressState)
            .run { awaitReleases() }
      }
    }
  }
}
