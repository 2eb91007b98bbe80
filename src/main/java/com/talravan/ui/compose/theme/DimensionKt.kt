@file:JvmName("DimensionKt")

package com.talravan.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The two dimension sets are built once and shared; tall windows (675dp and up) get tallDimensions.
 */
val defaultDimensions = Dimension()
val tallDimensions = Dimension()

/**
 * Static: providing another set recomposes the whole subtree under the provider, not just its
 * readers.
 */
val LocalAppDimens = staticCompositionLocalOf { defaultDimensions }
