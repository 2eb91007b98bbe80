/*
 * Provides two Modifier helpers. One strokes an open U-shaped border over the content: the left
 * side, the bottom and the right side, with rounded bottom corners and no top edge. The other
 * makes an element clickable without any ripple indication.
 */
package com.talravan.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * The border is drawn after drawContent so it sits on top of the content. The vertical lines and
 * the bottom line are inset by half the stroke width because a stroke is centred on its path;
 * without the inset, half of the line would fall outside the bounds.
 */
fun Modifier.uBorder(strokeWidth: Dp, color: Color, cornerRadius: Dp) =
    drawWithContent {
        drawContent()
        val width = strokeWidth.toPx()
        val adjustedRadius = cornerRadius.toPx()
        // For example, a 2dp stroke at density 2 gives width 4px and halfWidth 2px, so the left
        // side is drawn at x=2 and its stroke covers x 0 to 4.
        val halfWidth = width / 2
        // The path is never closed, so the top edge gets no stroke. Each arc sweeps -90 degrees,
        // turning the left side into the bottom and then the bottom into the right side.
        val path =
            Path().apply {
                // Start at top left
                moveTo(halfWidth, 0f)
                // Line to bottom left arc
                this.lineTo(halfWidth, size.height - adjustedRadius)
                // Bottom left arc
                arcTo(
                    rect =
                        Rect(
                            offset = Offset(halfWidth, size.height - (adjustedRadius * 2)),
                            size = Size(adjustedRadius * 2, adjustedRadius * 2),
                        ),
                    startAngleDegrees = 180.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                // Line to bottom right arc
                this.lineTo(size.width - adjustedRadius, size.height - halfWidth)
                // Bottom right arc
                arcTo(
                    rect =
                        Rect(
                            offset =
                                Offset(
                                    size.width - (adjustedRadius * 2) - halfWidth,
                                    size.height - (adjustedRadius * 2),
                                ),
                            size = Size(adjustedRadius * 2, adjustedRadius * 2),
                        ),
                    startAngleDegrees = 90.0f,
                    sweepAngleDegrees = -90.0f,
                    forceMoveTo = false,
                )
                // Line to top right
                this.lineTo(size.width - halfWidth, 0f)
            }

        // Stroke(width) outlines the path instead of filling the area the U shape encloses.
        drawPath(
            path = path,
            color = color,
            style = Stroke(width),
        )
    }

/**
 * composed gives each call site its own remembered state.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier =
    composed {
        // Remembered so the same interaction source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // The wrapper lambda is rebuilt only when onClick changes, so clickable receives a stable
        // instance across recompositions.
        val onClickAction = remember(onClick) { { onClick() } }
        // indication = null removes the ripple while clicks still register.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickAction,
        )
    }
