/*
 * Draws the two shared header pieces of a Compose bottom sheet, a small rounded handle bar
 * centered in a full-width row and a bold centered title. Both take their sizes and colors from
 * TalravanTheme, so changing the theme restyles every sheet that uses them.
 */
package com.talravan.ui.base.bsd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The handle at the top of a Compose bottom sheet.
 */
@Composable
fun BSDTopBarIndicator() {
    // The outer full-width box only centers the handle and gives it vertical room, so the handle
    // stays centered at any sheet width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = TalravanTheme.dimen.small),
        contentAlignment = Alignment.Center
    ) {
        // The corner radius equals the bar height, so Compose clamps it to half the height and
        // both ends come out fully round.
        Box(
            modifier = Modifier
                .width(TalravanTheme.dimen.x5Big)
                .height(TalravanTheme.dimen.extraSmall)
                .background(TalravanTheme.color.intermediateLightGray, RoundedCornerShape(TalravanTheme.dimen.extraSmall))
        )
    }
}

/**
 * The centered title of a Compose bottom sheet.
 */
@Composable
fun BSDTitle(text: String) {
    // The full width is what lets TextAlign.Center center the title across the sheet. A Text that
    // only wraps its content would sit at the start.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.big, vertical = TalravanTheme.dimen.small),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        color = TalravanTheme.color.colorPrimaryDark
    )
}
