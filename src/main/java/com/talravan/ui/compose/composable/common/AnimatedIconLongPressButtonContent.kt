/*
 * Builds the content of a long-press icon button. AnimatedIconLongPressButtonContent runs a
 * Crossfade keyed on the enabled flag, and AnimatedIconLongPressButtonCrossfadeContent renders
 * each cross-faded state. In the enabled state, a full-size Box carries two pointerInput handlers:
 * one detects taps and long presses, and the other watches for pointer-up to end a long press.
 * Both handlers write into the caller-owned isLongPressState and isPressedState, so the caller can
 * observe press status. In the disabled state nothing is drawn, so the fade runs between the icon
 * and empty content.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.animation.Crossfade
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
import androidx.compose.ui.unit.dp

/**
 * This serves as the Crossfade content lambda, so invoke receives the animated target state, not a
 * live flag. During a fade, both the old and the new value are composed at the same time.
 */
class AnimatedIconLongPressButtonCrossfadeContent(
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
) : @Composable (Boolean) -> Unit {
  @Composable
  override operator fun invoke(enabled: Boolean) {
    // When disabled, no Box is emitted, so that state has neither an icon nor gesture handling.
    if (enabled) {
      // A handler is rebuilt only when one of its remember keys changes. The state holders are
      // captured from the build made for the current key set and are not keys themselves.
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

      // Each pointerInput is keyed on its handler instance, so a rebuilt handler restarts that
      // gesture coroutine. The two detectors run side by side on the same pointer events.
      Box(
          modifier =
              Modifier.Companion.fillMaxSize()
                  .pointerInput(tapHandler) { with(tapHandler) { detectTaps() } }
                  .pointerInput(releaseHandler) { with(releaseHandler) { handleRelease() } },
          contentAlignment = Alignment.Companion.Center) {
            // The size is already in Dp here, converted from the outer class's Float.
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                tint = enabledTint)
          }
    }
  }
}

/**
 * Content of `AnimatedIconLongPressButton`: cross-fades between the enabled and disabled looks of
 * the icon, rendered by [AnimatedIconLongPressButtonCrossfadeContent].
 */
internal class AnimatedIconLongPressButtonContent(
    private val enabled: Boolean,
    private val isClickOnly: Boolean,
    private val haptic: HapticFeedback,
    private val onLongPress: () -> Unit,
    private val onClick: () -> Unit,
    private val onLongPressReleased: () -> Unit,
    private val isLongPressState: MutableState<Boolean>,
    private val isPressedState: MutableState<Boolean>,
    private val size: Float,
    private val drawableId: Int,
    private val contentDescription: String,
    private val enabledTint: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only enabled is the animated target. Every other value is packed into a new crossfade
        // content object on each invocation, and size.dp reads the Float as dp.
        Crossfade(
            targetState = enabled,
            content = AnimatedIconLongPressButtonCrossfadeContent(
                isClickOnly = isClickOnly,
                haptic = haptic,
                onLongPress = onLongPress,
                onClick = onClick,
                onLongPressReleased = onLongPressReleased,
                isLongPressState = isLongPressState,
                isPressedState = isPressedState,
                size = size.dp,
                drawableId = drawableId,
                contentDescription = contentDescription,
                enabledTint = enabledTint,
            ),
        )
    }
}
