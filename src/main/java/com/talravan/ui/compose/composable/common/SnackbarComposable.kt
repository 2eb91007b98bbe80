/*
 * Shows a rounded, themed snackbar bar with an optional cover picture on the left and an
 * uppercase, centered message on the right. The caller passes the full message and, optionally, a
 * part of it to show in bold. The bold part is picked out by splitting the message around that
 * part and rebuilding it as an annotated string. Whether a cover URL is given decides both whether
 * the picture is drawn and how much start padding the text gets.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.compose.theme.Font

/**
 * The emphasisText should appear inside fullText; only its first occurrence is styled, and the
 * text is uppercased piece by piece.
 */
@Composable
fun SnackbarComposable(
    coverUrl: String?,
    fullText: String,
    emphasisText: String?
) {
    // The border colour is the same as the background, so the stroke adds width to the outline
    // without showing a visible edge.
    Surface(
        modifier = Modifier
            .height(TalravanTheme.dimen.x10Big)
            .padding(
                horizontal = TalravanTheme.dimen.big
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(TalravanTheme.dimen.buttonCornerRound),
        color = TalravanTheme.color.snackBarCustomBackground,
        border = BorderStroke(
            TalravanTheme.dimen.buttonStrokeWidth,
            TalravanTheme.color.snackBarCustomBackground
        )
    ) {
        // The picture and the text share this row and are vertically centered, with the picture
        // first when it is present.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no picture, the start padding equals the end padding (x5Big) set below, so the
            // centered text sits evenly in the bar.
            var startPadding = TalravanTheme.dimen.x5Big

            if (coverUrl != null) {
                // The picture already fills the start of the row, so the text needs no extra inset
                // on that side.
                startPadding = 0.dp

                // The picture has an extraSmall margin and uses x8Big as its size argument, which
                // keeps it inside the x10Big bar height.
                RoundedPicture(
                    Modifier.padding(TalravanTheme.dimen.extraSmall),
                    coverUrl,
                    TalravanTheme.dimen.x8Big
                )
            }

            // Min and max font size are given the same value here, so AutoSizeText gets no range
            // to shrink the text in.
            AutoSizeText(
                text =
                    emphasisText?.let { emphasis ->
                        buildAnnotatedString {
                            // Split the label around the first occurrence of the emphasized part.
                            val prefixLabel =
                                fullText.substringBefore(emphasis).uppercase()
                            // For example, "Photo saved to album" with emphasis "saved" gives the
                            // prefix "PHOTO " here.
                            append(prefixLabel)

                            // Only this span gets the bold variant of buttonText5; the surrounding
                            // text keeps the font passed to AutoSizeText.
                            withStyle(Font.bold(TalravanTheme.font.buttonText5).toSpanStyle()) {
                                append(emphasis.uppercase())
                            }

                            // Continuing the example, this appends " TO ALBUM", which gives "PHOTO
                            // " + bold "SAVED" + " TO ALBUM".
                            append(fullText.substringAfter(emphasis).uppercase())
                        }
                    }
                        ?: buildAnnotatedString {
                            // With no emphasis, the whole message is one unstyled uppercase run.
                            append(fullText.uppercase())
                        },
                maxLines = 3,
                font = TalravanTheme.font.buttonText5,
                minFontSize = TalravanTheme.font.textExtraTiny,
                maxFontSize = TalravanTheme.font.textExtraTiny,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = startPadding,
                        end = TalravanTheme.dimen.x5Big,
                        top = TalravanTheme.dimen.small,
                        bottom = TalravanTheme.dimen.mediumLess
                    ),
                textAlign = TextAlign.Center,
                color = TalravanTheme.color.colorPrimaryDark,
                letterSpacing = TalravanTheme.font.buttonText5.letterSpacing
            )
        }
    }
}
