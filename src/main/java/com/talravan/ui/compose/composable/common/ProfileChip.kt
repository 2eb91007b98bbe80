package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * How a profile chip is drawn: a plain value, a value that matches the viewer's search, one of the
 * member's hashtags, or a hashtag the viewer shares.
 */
enum class ChipStyle {
    /**
     * IDLED and HASHTAG are drawn alike as outlined chips. Only HIGHLIGHTED and HASHTAG_SHARED
     * change the look.
     */
    IDLED,
    HIGHLIGHTED,
    HASHTAG,
    HASHTAG_SHARED
}

/**
 * A rounded, clickable chip showing text in the given style.
 */
@Composable
fun ProfileChip(
    text: String,
    chipStyle: ChipStyle,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(TalravanTheme.dimen.buttonCornerRound)
    // Highlighted and shared chips are filled; the others are outlined.
    val filled = chipStyle == ChipStyle.HIGHLIGHTED || chipStyle == ChipStyle.HASHTAG_SHARED
    // The border below is always colorPrimaryDark, so filled and outlined chips share the same
    // outline.
    val background = if (filled) TalravanTheme.color.colorPrimaryDark else Color.Transparent
    val textColor = if (filled) TalravanTheme.color.colorPrimary else TalravanTheme.color.colorPrimaryDark
    // The outer padding comes before background and clickable, so the gap to the next chip is
    // neither drawn nor tappable. The inner padding comes after clickable, so the whole chip,
    // padding included, takes taps.
    Box(
        modifier = Modifier
            .padding(end = TalravanTheme.dimen.extraSmall, bottom = TalravanTheme.dimen.extraSmall)
            .background(background, shape)
            .border(TalravanTheme.dimen.buttonStrokeWidth, TalravanTheme.color.colorPrimaryDark, shape)
            .clickable(onClick = onClick)
            .padding(
                start = TalravanTheme.dimen.medium,
                end = TalravanTheme.dimen.medium,
                top = TalravanTheme.dimen.paddingTopChip,
                bottom = TalravanTheme.dimen.paddingBottomProfileChip
            )
    ) {
        Text(text = text, color = textColor)
    }
}
