/*
 * Supplies one shared default Animation to the composition through a static CompositionLocal.
 */
@file:JvmName("AnimationKt")

package com.talravan.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val defaultAnimations = Animation()

val LocalAppAnimations = staticCompositionLocalOf { defaultAnimations }
