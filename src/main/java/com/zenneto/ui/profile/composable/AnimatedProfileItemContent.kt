/*
 * Holds a composable lambda and runs it when invoked in a FlowColumnScope; the scope goes unused.
 */
package com.zenneto.ui.profile.composable

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

class AnimatedProfileItemContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun FlowColumnScope.invoke() = content()
}
