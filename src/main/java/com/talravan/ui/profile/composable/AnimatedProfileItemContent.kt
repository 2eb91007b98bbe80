/*
 * Wraps a composable lambda so it can serve as a FlowColumn content block: invoke takes the column
 * scope, a composer and a change mask, returns early when the mask and composer allow skipping,
 * and otherwise runs the wrapped content between optional trace markers.
 */
package com.talravan.ui.profile.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(ExperimentalLayoutApi::class)
class AnimatedProfileItemContent(private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke(
        flowColumnScope: FlowColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // Skipping happens only when the masked bits of changed equal 0x10 and the composer is
        // skipping; flowColumnScope itself is never read.
        if ((changed and 0x11) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1110542721,
                changed,
                -1,
                "com.talravan.ui.profile.composable.AnimatedProfileItem.<anonymous>.<anonymous> (ProfileSectionsComposable.kt:273)"
            )
        }
        content.invoke()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
