/*
 * Draws the profile header's hashtag chips in a FlowColumn, one ProfileChip for each hashtag that
 * has a label, and hands the clicked Hashtag back to the caller. invoke returns early when the
 * change mask and composer allow skipping, and otherwise loops over animatedChips in order between
 * optional trace markers.
 */
package com.talravan.ui.profile.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.ui.compose.composable.common.ChipStyle
import com.talravan.ui.compose.composable.common.ProfileChip

@OptIn(ExperimentalLayoutApi::class)
class ProfileHeaderChipViewContent(
    private val animatedChips: List<Hashtag>,
    private val isMe: Boolean,
    private val onChipClick: (hashtag: Hashtag) -> Unit,
) {

    @Composable
    operator fun invoke(
        flowColumnScope: FlowColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        if ((changed and 0x11) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                278198549,
                changed,
                -1,
                "com.talravan.ui.profile.composable.ProfileHeaderChipView.<anonymous>.<anonymous> (ProfileItemComposable.kt:174)"
            )
        }
        animatedChips.forEach { hashtag ->
            val label = hashtag.label

            // A hashtag with a null label produces no chip.
            label?.let {
                // HASHTAG_SHARED is chosen only when isMe is false and isShared() is true; every
                // other hashtag gets HASHTAG.
                val chipStyle =
                    if (isMe || !hashtag.isShared()) ChipStyle.HASHTAG else ChipStyle.HASHTAG_SHARED

                // The click passes the whole Hashtag to the callback, not just its label.
                ProfileChip(
                    text = label,
                    chipStyle = chipStyle,
                ) { onChipClick.invoke(hashtag) }
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
