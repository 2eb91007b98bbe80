/*
 * Draws a fixed-size icon from a drawable resource, with its tint picked by the enabled flag
 * passed on each call. The class holds only fixed settings, so one instance can be reused across
 * recompositions.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

class AnimatedIconButtonContent(
  private val enabledTint: Color,
  private val unEnabledTint: Color,
  private val size: Dp,
  private val drawableId: Int,
  private val contentDescription: String
) {
  @Composable
  operator fun invoke(enabled: Boolean) {
    // When enabled is false, unEnabledTint is used instead; the icon, size and description stay
    // the same.
    val tint = if (enabled) enabledTint else unEnabledTint

    Icon(
        painter = painterResource(id = drawableId),
        contentDescription = contentDescription,
        modifier = Modifier.Companion.size(size),
        tint = tint)
  }
}
