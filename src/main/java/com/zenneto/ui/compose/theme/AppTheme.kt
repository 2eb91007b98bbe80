/*
 * Exposes the theme values provided higher in the composition; each getter reads its composition
 * local, so it must be called from composable code.
 */
package com.zenneto.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {

    val color: Color
        @Composable
        get() = LocalAppColors.current

    val animation: Animation
        @Composable
        get() = LocalAppAnimations.current

    val dimen: Dimension
        @Composable
        get() = LocalAppDimens.current

    val font: Font
        @Composable
        @ReadOnlyComposable
        get() = LocalAppFonts.current
}
