/*
 * Holds the app's shared animation values: durations, alpha levels, press scales, blur radii and
 * Lottie speeds. Small lambdas map a Boolean state to one of those values. A default instance is
 * exposed through a static composition local. The lambda defaults capture earlier constructor
 * parameters, so passing a different visible or pressedElevation also changes what visibility or
 * buttonPressed return.
 */
package com.zenneto.ui.compose.theme

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Animation(
    // animation in ms
    val duration200 : Long = 200L,
    val duration300 : Long = 300L,
    val duration500 : Long = 500L,
    val duration2000 : Long = 2000L,
    val duration5000 : Long = 5000L,
    val visible : Float = 1f,
    val halfVisible : Float = .5f,
    val notVisible : Float = 0f,
    val defaultElevation : Float = 1f,
    val pressedElevation : Float = .85f,
    val pressedMaxElevation : Float = .75f,
    val gridItemBlurRadius : Dp = 35.dp,
    val profileBlurRadius : Dp = 120.dp,
    val visibility : (Boolean) -> Float = {
        when (it) {
            // visibility(true) gives 1f, while false gives 0f.
            true -> visible
            else -> notVisible
        }
    },
    val halfVisibility  : (Boolean) -> Float = {
        when (it) {
            // Unlike visibility, false here gives .5f, so the element dims instead of
            // disappearing.
            true -> visible
            else -> halfVisible
        }
    },
    val lottieHalfSpeed: Float = .5f,
    val lottieHighSpeed: Float = 1.5f,
    val buttonPressed : (Boolean) -> Float = {
        when (it) {
            // Pressed gives .85f and released gives 1f. buttonPressedMax uses .75f for a deeper
            // press.
            true -> pressedElevation
            else -> defaultElevation
        }
    },
    val buttonPressedMax : (Boolean) -> Float = {
        when (it) {
            true -> pressedMaxElevation
            else -> defaultElevation
        }
    },
    val buttonPressedColorAlpha : Float = .75f,
    val pagerIndicatorColorAlpha : Float = .3f,
    val profileListFadeInOutAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = duration300.toInt(),
        easing = FastOutSlowInEasing
    ),
    val profileBlur : (Boolean) -> Dp = {
        when (it) {
            // The blur is 120.dp when true and 0.dp when false, so the content is unblurred at
            // rest.
            true -> profileBlurRadius
            else -> 0.dp
        }
    }
) {
    // This is a generic spring with medium bounce and low stiffness, so callers choose the
    // animated type T.
    fun <T>defaultAnimationSpec() = spring<T>(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessLow
    )
}

val defaultAnimations = Animation()

/**
 * Because the local is static, providing a different Animation recomposes the whole subtree under
 * it.
 */
val LocalAppAnimations = staticCompositionLocalOf { defaultAnimations }
