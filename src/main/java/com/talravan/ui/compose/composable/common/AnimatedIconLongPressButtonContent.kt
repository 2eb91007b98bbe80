package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Long-press-capable icon; the two state holders are shared with the tap and release handlers.
 */
class AnimatedIconLongPressButtonContent(
  private val isClickOnly: Boolean,
  private val haptic: HapticFeedback,
  private val onLongPress: (() -> Unit)?,
  private val onClick: (() -> Unit)?,
  private val onLongPressReleased: (() -> Unit)?,
  private val isLongPressState: MutableState<Boolean>,
  private val isPressedState: MutableState<Boolean>,
  private val size: Dp,
  private val drawableId: Int,
  private val contentDescription: String,
  private val enabledTint: Color
) {
  @Composable
  operator fun invoke(enabled: Boolean) {
    // When disabled nothing is emitted, so the icon disappears instead of being drawn in a
    // disabled tint.
    if (enabled) {
      // Rebuilt only when these inputs change; the state objects are not keys, so replacing them
      // keeps the old handler.
      val tapHandler =
          remember<AnimatedIconLongPressTapHandler>(isClickOnly, haptic, onLongPress, onClick) {
            AnimatedIconLongPressTapHandler(
                isClickOnly, haptic, onLongPress, onClick, isLongPressState, isPressedState)
          }
      val releaseHandler =
          remember<AnimatedIconLongPressReleaseHandler>(isClickOnly, haptic, onLongPressReleased) {
            AnimatedIconLongPressReleaseHandler(
                isClickOnly, haptic, onLongPressReleased, isLongPressState)
          }

      Box(
          modifier =
              Modifier.Companion.fillMaxSize()
                  .pointerInput(Unit) { with(tapHandler) { detectTaps() } }
                  .pointerInput(Unit) { with(releaseHandler) { handleRelease() } },
          contentAlignment = Alignment.Companion.Center) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                tint = enabledTint)
          }
    }
  }
}
