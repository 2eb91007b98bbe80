/*
 * Holds the app's typography: bare sizes, plus text styles in which the title styles use
 * titleFamily and the others use textFamily, both defaulting to the platform font. Constructor
 * defaults are evaluated in order, so devJsonText reuses textMinus as its monospace size.
 * Overriding textMinus at construction therefore also changes devJsonText, unless devJsonText is
 * passed too. bold derives a bold variant of any style.
 */
package com.talravan.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles and sizes for the Compose theme, read through TalravanTheme.font. The TextUnit
 * entries are bare sizes for callers that set fontSize themselves.
 */
class Font(
    titleFamily: FontFamily = FontFamily.Default,
    textFamily: FontFamily = FontFamily.Default,
    val textExtraTiny: TextUnit = 10.sp,
    val textMinus: TextUnit = 11.sp,
    val textSmall: TextUnit = 12.sp,
    val textTitleBig: TextUnit = 40.sp,
    // OpenType tabular figures, so changing digits keep their width
    val tabularNumbersFeatureSettings: String = "tnum",
    val title1: TextStyle = TextStyle(fontFamily = titleFamily, fontSize = 28.sp),
    val title2: TextStyle = TextStyle(fontFamily = titleFamily, fontSize = 22.sp),
    val subTitle2: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val body1: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 16.sp),
    val body2: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 14.sp),
    val buttonText2: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 16.sp, letterSpacing = 1.sp),
    val buttonText4: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 13.sp, letterSpacing = 1.sp),
    val buttonText5: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 12.sp, letterSpacing = 1.sp),
    val secondaryText6: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 13.sp),
    val secondaryText7: TextStyle = TextStyle(fontFamily = textFamily, fontSize = 12.sp),
    val devJsonText: TextStyle = TextStyle(fontFamily = FontFamily.Monospace, fontSize = textMinus),
) {
    companion object {
        /**
         * copy keeps every other attribute, so bold(body2) is 14sp in the text family, now with
         * Bold weight; subTitle2 already has that weight.
         */
        fun bold(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
    }
}
