/*
 * Wraps content in the app theme by picking a light or dark palette and a dimension set sized to
 * the window height, then exposing them, with fixed animations and fonts, through composition
 * locals around MaterialTheme.
 */
@file:JvmName("ThemeKt")

package com.talravan.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

import com.talravan.helper.ThemeHelper

@Composable
fun TalravanTheme(
    darkTheme: Boolean = ThemeHelper.isDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = when {
        // A forced dark setting wins even when darkTheme is false, and nothing here forces light.
        ThemeHelper.isDarkThemeForced() || darkTheme -> DarkThemeColors
        else -> LightThemeColors
    }
    // Windows at least 675dp tall use the tall dimension set
    val dimensions = when (LocalConfiguration.current.screenHeightDp.toFloat()) {
        in 675.0f..Float.MAX_VALUE -> tallDimensions
        else -> defaultDimensions
    }

    // Composables outside this provider read each local's own default, such as the light palette.
    CompositionLocalProvider(
        LocalAppDimens provides dimensions,
        LocalAppColors provides colors,
        LocalAppAnimations provides defaultAnimations,
        LocalAppFonts provides defaultFonts
    ) {
        // No color scheme is passed, so Material components keep Material defaults rather than
        // this palette.
        MaterialTheme(content = content)
    }
}
