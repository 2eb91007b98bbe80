/*
 * Holds the app's animation constants (durations in milliseconds, alpha levels, elevation scales,
 * blur radii, rotations and Lottie speeds) plus small lambdas that map a boolean state to a target
 * value. Constructor defaults are evaluated in order, so the later defaults (the visibility
 * lambdas, the tween spec and the blur lambdas) capture earlier parameters. Passing a different
 * duration300 when constructing therefore also changes profileListFadeInOutAnimationSpec.
 */
package com.talravan.ui.compose.theme

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each boolean lambda returns its first value for true: buttonPressedMax(true) gives 0.75f and
 * false gives 1f, while profileBlur(false) gives 0.dp and true gives profileBlurRadius, 120.dp by
 * default. The private elevations and radii are reachable only through these lambdas.
 */
class Animation(
    val duration200 : Long = 200L,
    val duration300 : Long = 300L,
    val duration500 : Long = 500L,
    val duration2000 : Long = 2000L,
    val duration5000 : Long = 5000L,

    val alpha100 : Float = 1.0f,
    val alpha90 : Float = 0.9f,
    val alpha75: Float = 0.75f,
    val alpha80: Float = 0.80f,
    val alpha50: Float = 0.5f,
    val alpha20: Float = 0.2f,
    val alpha0: Float = 0.0f,

    private val defaultElevation : Float = 1f,
    private val pressedElevation : Float = 0.85f,
    private val pressedMaxElevation : Float = .75f,

    val gridItemBlurRadius: Dp = 35.dp,
    private val profileBlurRadius : Dp = 120.dp,
    private val pictureEditBlurRadius : Dp = 8.dp,
    val waitingListBlurRadius: Dp = 44.dp,

    val visibility : (Boolean)->Float = { visible ->
        if (visible) alpha100 else alpha0
    },

    val halfVisibility : (Boolean)-> Float = { visible ->
        if (visible) alpha100 else alpha50
    },

    val ratingVisibility : (Boolean)-> Float = { visible ->
        if (visible) alpha100 else alpha20
    },

    val rotation90 : Float = 90f,
    val rotation180 : Float = 180f,
    val rotation270 : Float = 270f,

    val lottieHalfSpeed: Float = 0.5f,
    val lottieHighSpeed: Float = 1.5f,


    val buttonPressed: (Boolean) -> Float ={ pressed ->
        if (pressed) pressedElevation else defaultElevation
    },
    val buttonPressedMax: (Boolean) -> Float ={ pressed ->
        if (pressed) pressedMaxElevation else defaultElevation
    },

    val buttonPressedColorAlpha : Float = 0.75f,

    val pagerIndicatorColorAlpha : Float = 0.3f,

    val profileListFadeInOutAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = duration300.toInt(),
        easing = FastOutSlowInEasing
    ),

    val profileBlur : (Boolean) -> Dp = { show :Boolean ->
        if (show) profileBlurRadius else 0.dp
    },

    val pictureEditBlur : (Boolean) -> Dp = { isSelected: Boolean ->
        if (isSelected) pictureEditBlurRadius else 0.dp
    },

    val waitingListVisualAmplifier: Float = 15f,

    val waitingListCircleRadiusFraction: Float = 0.220f
){

    // Spring with medium-bouncy damping and low stiffness; it has no fixed duration, so none of
    // the duration fields affect it.
    fun <T> defaultAnimationSpec() = spring<T>(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessLow
    )
}
