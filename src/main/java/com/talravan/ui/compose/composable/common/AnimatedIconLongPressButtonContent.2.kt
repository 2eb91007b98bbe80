package com.talravan.ui.compose.composable.common

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback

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
    /**
     * All pressed and long-press state lives in the passed MutableState objects, so it survives
     * the crossfade swapping content.
     */
    @Composable
    override fun invoke() {
        // Crossfade keys on enabled, so toggling it fades from the old look to the new one. A
        // fresh crossfade content object is built on each recomposition, carrying the current
        // callbacks and shared press states into both looks.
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
                size = size,
                drawableId = drawableId,
                contentDescription = contentDescription,
                enabledTint = enabledTint,
            ),
        )
    }
}
