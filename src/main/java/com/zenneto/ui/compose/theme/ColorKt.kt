/*
 * Builds the light and dark sets; LocalAppColors falls back to the light set when no provider
 * supplies one.
 */
package com.zenneto.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val colorTranslucent = androidx.compose.ui.graphics.Color.Transparent

val LightThemeColors = Color()

val DarkThemeColors = Color(isLight = false)

val LocalAppColors = staticCompositionLocalOf { LightThemeColors }
