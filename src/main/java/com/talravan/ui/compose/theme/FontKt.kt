@file:JvmName("FontKt")

package com.talravan.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import com.talravan.R
import androidx.compose.ui.text.font.Font as ResourceFont

/**
 * One shared default instance: titles in the display face, other text in the sans face.
 */
val defaultFonts = Font(
    titleFamily = FontFamily(ResourceFont(R.font.saol_display_regular)),
    textFamily = FontFamily(ResourceFont(R.font.sweet_sans_pro_regular))
)

/**
 * The default factory means a read with no provider above still gets the resource faces of
 * defaultFonts.
 */
val LocalAppFonts = staticCompositionLocalOf { defaultFonts }
