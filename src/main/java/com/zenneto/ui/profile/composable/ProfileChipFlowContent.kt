/*
 * Lays out a field's chip values in a flow row, styling a chip as highlighted when any word of its
 * text matches the highlight list, and reports a hashtag string when a chip is tapped.
 */
package com.zenneto.ui.profile.composable

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.zenneto.data.user.user.UserProfileItem
import com.zenneto.extension.StringExtension.getHashtagString
import com.zenneto.extension.StringExtension.highlightedValueCheckFormat
import com.zenneto.ui.compose.composable.common.ChipStyle
import com.zenneto.ui.compose.composable.common.ProfileChip

class ProfileChipFlowContent(
    private val values: List<UserProfileItem.ChipValue>,
    private val onChipClick: (String) -> Unit,
    private val highlightedValues: List<String>?
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // Values with empty display text produce no chip at all.
        values.forEach { value ->
            if (value.displayText.isNotEmpty()) {
                // Each space-separated word goes through highlightedValueCheckFormat and blank
                // results are dropped; a null highlight list matches nothing, so every chip stays
                // idle. For example, with 'Jazz music', one matching formatted word is enough to
                // highlight the chip.
                val valuesToHighlight = value.displayText.split(' ')
                    .map { it.highlightedValueCheckFormat() }
                    .filter { it.isNotBlank() }
                    .any { it in (highlightedValues ?: emptyList()) }
                ProfileChip(
                    style = if (valuesToHighlight) ChipStyle.HIGHLIGHTED else ChipStyle.IDLED,
                    hashtag = value.displayText,
                    onChipClick = {
                        // Prefer the item's hashtag, fall back to the displayed text
                        val hashtag = value.userProfileItemValue?.hashtag
                            ?.getHashtagString() ?: value.displayText
                        onChipClick(hashtag)
                    }
                )
            }
        }
    }
}
