/*
 * Holds the opaque palette and the Color class, which turns one isLight flag into a full set of
 * role colors. Each parameter defaults to a palette value or to a choice made from isLight, so
 * Color(isLight = false) yields the dark set while any single role can still be overridden. The
 * class name shadows the Compose type, hence the ComposeColor alias.
 */
package com.zenneto.ui.compose.theme

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Literals are ARGB, and the leading FF alpha byte makes each color fully opaque.
 */
val white = ComposeColor(0xFFF5F5F5)
val black = ComposeColor(0xFF151515)
/**
 * Backs the reminder, snackbar and information backgrounds in dark mode, where light mode uses
 * light_gray.
 */
val dark_gray = ComposeColor(0xFF292828)
val light_gray = ComposeColor(0xFFEBEBEB)
val intermediate_light_gray = ComposeColor(0xFFA3A3A3)
val intermediate_dark_gray = ComposeColor(0xFF1C1C1F)
val yellow = ComposeColor(0xFFD1FF11)


// Parameters named like the top-level palette refer to it by its qualified name.
class Color(
    val isLight: Boolean = true,
    val translucent: ComposeColor = colorTranslucent,
    val white: ComposeColor = com.zenneto.ui.compose.theme.white,
    val black: ComposeColor = com.zenneto.ui.compose.theme.black,
    val lightGray: ComposeColor = light_gray,
    val darkGray: ComposeColor = dark_gray,
    val intermediateLightGray: ComposeColor = intermediate_light_gray,
    val intermediateDarkGray: ComposeColor = intermediate_dark_gray,
    val intermediateGray: ComposeColor = if (isLight) light_gray else intermediate_dark_gray,
    val yellow: ComposeColor = com.zenneto.ui.compose.theme.yellow,
    val colorPrimary: ComposeColor = if (isLight) com.zenneto.ui.compose.theme.white else com.zenneto.ui.compose.theme.black,
    val colorPrimaryDark: ComposeColor = if (isLight) com.zenneto.ui.compose.theme.black else com.zenneto.ui.compose.theme.white,
    val reminderBackground: ComposeColor = if (isLight) light_gray else dark_gray,
    val snackBarCustomBackground: ComposeColor = if (isLight) light_gray else dark_gray,
    val informationBackground: ComposeColor = if (isLight) light_gray else dark_gray,
    val threadEditBackground: ComposeColor = if (isLight) light_gray else intermediate_dark_gray,
    val threadSendButtonEnable: ComposeColor = if (isLight) intermediate_light_gray else light_gray,
    val threadSendButtonUnEnable: ComposeColor = if (isLight) light_gray else intermediate_light_gray,
)
