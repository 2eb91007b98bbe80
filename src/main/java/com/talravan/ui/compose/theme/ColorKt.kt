@file:JvmName("ColorKt")

package com.talravan.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Shared colour constants used as Color defaults; the hex literals are ARGB, and every one except
 * this transparent value has alpha 0xFF, fully opaque.
 */
val colorTranslucent = androidx.compose.ui.graphics.Color.Transparent
val white = androidx.compose.ui.graphics.Color(0xFFF5F5F5)
val black = androidx.compose.ui.graphics.Color(0xFF151515)
val dark_gray = androidx.compose.ui.graphics.Color(0xFF292828)
val light_gray = androidx.compose.ui.graphics.Color(0xFFEBEBEB)
val intermediate_light_gray = androidx.compose.ui.graphics.Color(0xFFA3A3A3)
val intermediate_dark_gray = androidx.compose.ui.graphics.Color(0xFF1C1C1F)
val yellow = androidx.compose.ui.graphics.Color(0xFFD1FF11)
val rating_writing = androidx.compose.ui.graphics.Color(0xFFF4B5A4)
val rating_soft = androidx.compose.ui.graphics.Color(0xFFEA98B4)
val rating_scamp = androidx.compose.ui.graphics.Color(0xFFD6BCEB)
val rating_original = androidx.compose.ui.graphics.Color(0xFFBFD4EF)
val rating_adventurous = androidx.compose.ui.graphics.Color(0xFFADD1B5)
val green = androidx.compose.ui.graphics.Color(0xFF4CAF50)
val red = androidx.compose.ui.graphics.Color(0xFFF44336)

/**
 * The two palettes are built once and shared, so every theme switch hands out the same instances.
 */
val LightThemeColors = Color()
val DarkThemeColors = Color(isLight = false)

/**
 * A static local makes every reader recompose when its value changes, which fits a palette that
 * only swaps wholesale. Content outside TalravanTheme falls back to the light palette.
 */
val LocalAppColors = staticCompositionLocalOf { LightThemeColors }
