package com.talravan.ui.profile.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Wraps a composable lambda so it can serve as flow-column content.
 */
@OptIn(ExperimentalLayoutApi::class)
class AnimatedProfileItemContent(private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke(
        p1: FlowColumnScope,
        p2: Composer?,
        p3: Int
    ) {
        // Skips recomposition when the change bits show no change and skipping is allowed.
        if ((p3 and 0x11) == 0x10 && p2!!.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1110542721,
                p3,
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
