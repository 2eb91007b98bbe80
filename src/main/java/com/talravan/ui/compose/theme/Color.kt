/*
 * Holds one complete app palette as a single immutable object whose fields are Compose colors
 * defaulting to the top-level constants, with role fields such as colorPrimary and the backgrounds
 * choosing a shade from isLight. Any field can be overridden by name while the rest keep their
 * defaults. Color(isLight = false) yields colorPrimary black, colorPrimaryDark white and
 * intermediateGray intermediate_dark_gray.
 */
package com.talravan.ui.compose.theme

/**
 * The local class is named Color, so the Compose type must be written fully qualified. isLight
 * comes first because later defaults read it. Role defaults name the constants by package (e.g.
 * com.talravan.ui.compose.theme.white) because an earlier parameter of the same name would
 * otherwise shadow them, so an overridden white does not change colorPrimary. Passing isLight only
 * changes fields that are left at their defaults.
 */
class Color(
    val isLight: Boolean = true,
    val translucent: androidx.compose.ui.graphics.Color = colorTranslucent,
    val white: androidx.compose.ui.graphics.Color = com.talravan.ui.compose.theme.white,
    val black: androidx.compose.ui.graphics.Color = com.talravan.ui.compose.theme.black,
    val lightGray: androidx.compose.ui.graphics.Color = light_gray,
    val darkGray: androidx.compose.ui.graphics.Color = dark_gray,
    val intermediateLightGray: androidx.compose.ui.graphics.Color = intermediate_light_gray,
    val intermediateDarkGray: androidx.compose.ui.graphics.Color = intermediate_dark_gray,
    val intermediateGray: androidx.compose.ui.graphics.Color = if (isLight) light_gray else intermediate_dark_gray,
    val yellow: androidx.compose.ui.graphics.Color = com.talravan.ui.compose.theme.yellow,
    val green: androidx.compose.ui.graphics.Color = com.talravan.ui.compose.theme.green,
    val red: androidx.compose.ui.graphics.Color = com.talravan.ui.compose.theme.red,
    val colorPrimary: androidx.compose.ui.graphics.Color = if (isLight) com.talravan.ui.compose.theme.white else com.talravan.ui.compose.theme.black,
    val colorPrimaryDark: androidx.compose.ui.graphics.Color = if (isLight) com.talravan.ui.compose.theme.black else com.talravan.ui.compose.theme.white,
    val reminderBackground: androidx.compose.ui.graphics.Color = if (isLight) light_gray else dark_gray,
    val snackBarCustomBackground: androidx.compose.ui.graphics.Color = if (isLight) light_gray else dark_gray,
    val informationBackground: androidx.compose.ui.graphics.Color = if (isLight) light_gray else dark_gray,
    val threadEditBackground: androidx.compose.ui.graphics.Color = if (isLight) light_gray else intermediate_dark_gray,
    val threadSendButtonEnable: androidx.compose.ui.graphics.Color = if (isLight) intermediate_light_gray else light_gray,
    val threadSendButtonUnEnable: androidx.compose.ui.graphics.Color = if (isLight) light_gray else intermediate_light_gray,
    val pictureEditItemBackground: androidx.compose.ui.graphics.Color = if (isLight) light_gray else dark_gray,
    val ratingWriting: androidx.compose.ui.graphics.Color = rating_writing,
    val ratingSoft: androidx.compose.ui.graphics.Color = rating_soft,
    val ratingScamp: androidx.compose.ui.graphics.Color = rating_scamp,
    val ratingOriginal: androidx.compose.ui.graphics.Color = rating_original,
    val ratingAdventurous: androidx.compose.ui.graphics.Color = rating_adventurous
)
