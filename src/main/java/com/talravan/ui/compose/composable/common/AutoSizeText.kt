/*
 * Shrink-to-fit text for Compose. The text is first laid out at the largest size. Each layout pass
 * that overflows lowers the size by one sp, which causes another pass, until the text fits or the
 * next step would drop below the minimum. Drawing is held back until this loop settles, so the
 * intermediate sizes are never seen.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text in the given font that starts at maxFontSize and shrinks by steps of 1sp, down to
 * minFontSize, while it overflows maxLines; it is drawn once it fits or reaches minFontSize.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    font: TextStyle,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    // Both states are keyed on text and maxFontSize, so a new text or a new maximum restarts the
    // search from the top. A width change does not, and the size found earlier is kept.
    var fontSize by remember(text, maxFontSize) { mutableStateOf(maxFontSize) }
    var ready by remember(text, maxFontSize) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        style = font,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        color = color,
        maxLines = maxLines,
        softWrap = true,
        onTextLayout = { result ->
            val smaller = if (fontSize.isSpecified) (fontSize.value - 1f).sp else fontSize
            if (result.hasVisualOverflow && minFontSize.isSpecified && fontSize.isSpecified && smaller.value >= minFontSize.value) {
                // Example: max 20sp and min 12sp, with text that overflows at 20, 19 and 18. The
                // hidden passes step 20→19→18→17, then 17sp fits and ready is set. When either
                // size is unspecified, the first pass ends the loop.
                fontSize = smaller
            } else {
                ready = true
            }
        },
    )
}
