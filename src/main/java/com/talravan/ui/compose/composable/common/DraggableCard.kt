package com.talravan.ui.compose.composable.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A card that slides left by [draggableLength] pixels to uncover what lies behind its end edge.
 * [isLeft] says whether it is open; [isRight] whether it can be dragged at all. A drag that ends
 * past half the length opens it, any other closes it, and [onSwapped] is told which (true = open).
 */
@Composable
fun DraggableCard(
    isRight: Boolean,
    isLeft: Boolean,
    draggableLength: Int,
    onSwapped: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val length = draggableLength.toFloat()
    // Starts closed at 0 when it enters composition; the LaunchedEffect then opens it if isLeft.
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()

    // Follows isLeft from outside; any change animates to open or closed.
    LaunchedEffect(isLeft, draggableLength) {
        offsetX.animateTo(if (isLeft) -length else 0f)
    }

    // Drag deltas are clamped to between -length and 0, so the card never moves right of its
    // place. Dragging is off unless isRight and the length is positive. Example: with length 200,
    // a release at -120 opens to -200 and a release at -80 closes to 0.
    Box(
        Modifier
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .draggable(
                orientation = Orientation.Horizontal,
                enabled = isRight && draggableLength > 0,
                state = rememberDraggableState { delta ->
                    scope.launch { offsetX.snapTo((offsetX.value + delta).coerceIn(-length, 0f)) }
                },
                onDragStopped = {
                    val open = offsetX.value < -length / 2
                    offsetX.animateTo(if (open) -length else 0f)
                    onSwapped(open)
                }
            )
    ) {
        content()
    }
}
