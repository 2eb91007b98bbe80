/*
 * Draws a snackbar-style rounded bar with an optional round picture at the start, followed by
 * centered uppercase text. One substring of that text can be drawn bold. When a picture URL is
 * given, the text drops its start padding so the picture takes that space. The text is handed to
 * AutoSizeText with its minimum and maximum font size both set to textExtraTiny.
 */
package com.zenneto.ui.compose.composable.common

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
import com.zenneto.ui.compose.theme.AppTheme
import com.zenneto.ui.compose.theme.Font

@Composable
fun SnackbarComposable(
    coverUrl: String?,
    fullText: String,
    emphasisText: String?,
) {

    Surface(
        modifier = Modifier
            .height(AppTheme.dimen.x10Big)
            .padding(horizontal = AppTheme.dimen.big)
            .fillMaxWidth(),
        shape = RoundedCornerShape(AppTheme.dimen.buttonCornerRound),
        color = AppTheme.color.snackBarCustomBackground,
        border = BorderStroke(AppTheme.dimen.buttonStrokeWidth, AppTheme.color.snackBarCustomBackground)
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picture takes the place of the text's start padding
            var textStartPadding = AppTheme.dimen.x5Big
            // With no cover URL the text keeps x5Big start padding, matching its end padding, so
            // it sits centered in the bar.
            if (coverUrl != null) {
                textStartPadding = 0.dp
                RoundedPicture(
                    modifier = Modifier
                        .padding(AppTheme.dimen.extraSmall),
                    size = AppTheme.dimen.x8Big,
                    picture = coverUrl
                )
            }

            AutoSizeText(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(
                    start = textStartPadding,
                    top = AppTheme.dimen.small,
                    end = AppTheme.dimen.x5Big,
                    bottom = AppTheme.dimen.mediumLess,
                ),
                textAlign = TextAlign.Center,
                text =
                // Apply a different style for the emphasis text if `emphasisText` is provided
                emphasisText?.let {
                    buildAnnotatedString {
                        // Only the first occurrence of emphasisText is split on. For example,
                        // "Added to Favorites" with emphasis "Favorites" becomes "ADDED TO " plus
                        // a bold "FAVORITES" plus an empty tail.
                        append(fullText.substringBefore(emphasisText).uppercase())
                        // The bold span is the bold variant of the same buttonText5 font, so only
                        // the weight differs from the surrounding text.
                        withStyle(style = Font.bold(AppTheme.font.buttonText5).toSpanStyle()) {
                            append(emphasisText.uppercase())
                        }
                        // Here `it` is the same value as emphasisText, so the text after the
                        // emphasized part is appended after it.
                        append(fullText.substringAfter(it).uppercase())
                    }
                } ?: buildAnnotatedString { append(fullText.uppercase()) },
                style = AppTheme.font.buttonText5,
                letterSpacing = AppTheme.font.buttonText5.letterSpacing,
                color = AppTheme.color.colorPrimaryDark,
                maxLines = 3,
                minFontSize = AppTheme.font.textExtraTiny,
                maxFontSize = AppTheme.font.textExtraTiny,
            )
        }
    }
}
