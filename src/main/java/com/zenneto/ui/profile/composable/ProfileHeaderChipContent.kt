/*
 * Draws the header's hashtag chips in a flow column and hands the tapped Hashtag object back to
 * the caller.
 */
package com.zenneto.ui.profile.composable

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import com.zenneto.data.user.hashtag.Hashtag
import com.zenneto.ui.compose.composable.common.ChipStyle
import com.zenneto.ui.compose.composable.common.ProfileChip

class ProfileHeaderChipContent(
    private val animatedChips: List<Hashtag>,
    private val isMe: Boolean,
    private val onChipClick: (Hashtag) -> Unit
) {
    @Composable
    operator fun FlowColumnScope.invoke() {
        // Chips with a null label are skipped; the shared style is used only when isMe is false
        // and chip.isShared() returns true.
        animatedChips.forEach { chip ->
            chip.label?.let { hashtag ->
                ProfileChip(
                    style = if (isMe || !chip.isShared()) ChipStyle.HASHTAG else ChipStyle.HASHTAG_SHARED,
                    hashtag = hashtag,
                    onChipClick = { onChipClick(chip) }
                )
            }
        }
    }
}
