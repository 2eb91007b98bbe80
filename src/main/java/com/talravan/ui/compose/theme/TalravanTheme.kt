/*
 * Each getter reads its CompositionLocal's current value, so values provided higher in the
 * composition tree change what composables see through TalravanTheme.
 */
package com.talravan.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object TalravanTheme {
    val color: Color
        @Composable
        get() = LocalAppColors.current

    val dimen: Dimension
        @ReadOnlyComposable
        @Composable
        get() = LocalAppDimens.current

    val animation: Animation
        @Composable
        get() = LocalAppAnimations.current

    val font: Font
        @Composable
        get() = LocalAppFonts.current
}
