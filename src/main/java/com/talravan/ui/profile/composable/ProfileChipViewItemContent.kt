/*
 * Renders chip values inside a FlowRow, styling each chip by whether it matches a highlighted
 * value and reporting clicks as either a hashtag string or the raw text. invoke uses the same
 * skip-and-trace pattern as the other content wrappers, then loops over values in order.
 */
package com.talravan.ui.profile.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talravan.data.user.user.UserProfileItem
import com.talravan.extension.StringExtension
import com.talravan.ui.compose.composable.common.ChipStyle
import com.talravan.ui.compose.composable.common.ProfileChip

@OptIn(ExperimentalLayoutApi::class)
class ProfileChipViewItemContent(
    private val values: List<UserProfileItem.ChipValue>,
    private val onChipClick: (text: String, isValidated: Boolean) -> Unit,
    private val highlightedValues: List<String>?
) {

    @Composable
    operator fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer?,
        changed: Int
    ) {
        if ((changed and 0x11) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                125895515,
                changed,
                -1,
                "com.talravan.ui.profile.composable.ProfileChipView.<anonymous>.<anonymous>.<anonymous> (ProfileItemComposable.kt:897)"
            )
        }
        // Chips whose displayText is empty are left out entirely, so they are never drawn and can
        // never report a click.
        values.forEach { chip ->
            if (chip.displayText.isNotEmpty()) {
                // The text is split on single spaces, each word goes through
                // highlightedValueCheckFormat, and blank results are dropped; when
                // highlightedValues is null, every chip is IDLED.
                val cleanedChips = chip.displayText.split(' ').map {
                    StringExtension.highlightedValueCheckFormat(it)
                }.filter { it.isNotBlank() }
                // A chip is highlighted when any of its words is among the highlighted values
                val chipStyle =
                    if (cleanedChips.any { highlightedValues?.contains(it) == true }) ChipStyle.HIGHLIGHTED else ChipStyle.IDLED
                ProfileChip(
                    text = chip.displayText,
                    chipStyle = chipStyle
                ) {
                    // If the item value has a hashtag and getHashtagString returns non-null, that
                    // string is sent with isValidated true; otherwise displayText is sent with
                    // false, so a plain chip "Tennis" yields ("Tennis", false).
                    val validChipText =
                        chip.userProfileItemValue?.hashtag?.let { StringExtension.getHashtagString(it) }
                    onChipClick.invoke(validChipText ?: chip.displayText, validChipText != null)
                }
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
