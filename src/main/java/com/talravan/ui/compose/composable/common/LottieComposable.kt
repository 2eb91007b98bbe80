/*
 * Tap-to-play Lottie wrapper. The composition is loaded from a raw resource, and a single
 * isPlaying flag drives the progress animation. Auto play and taps set the flag, and the progress
 * effect clears it when a run reaches its end. isTapped tells tap runs apart from auto runs, so
 * onAnimationEnd only ever answers a tap.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A Lottie animation of [frameSize] that plays once when tapped, telling [onAnimationStart] and
 * [onAnimationEnd]; it also plays once, silently, whenever [isAutoPlay] turns true. It fades in
 * over [alphaDuration] ms once loaded.
 */
@Composable
fun LottieAnimation(
    lottieRes: Int,
    isAutoPlay: Boolean,
    frameSize: Dp,
    alphaDuration: Long,
    onAnimationStart: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    var isPlaying by remember { mutableStateOf(false) }
    var isTapped by remember { mutableStateOf(false) }
    // restartOnPlay makes each run start from the first frame instead of from the progress the
    // previous run ended on.
    val progress by animateLottieCompositionAsState(composition, isPlaying = isPlaying, restartOnPlay = true)
    val alpha by animateFloatAsState(
        targetValue = if (composition != null) 1f else 0f,
        animationSpec = tween(durationMillis = alphaDuration.toInt()),
        label = "alpha"
    )

    LaunchedEffect(isAutoPlay) {
        // Only a change to true starts a run; turning the flag off does not stop a run already
        // playing.
        if (isAutoPlay) isPlaying = true
    }
    LaunchedEffect(isPlaying, progress) {
        // Reaching progress 1 ends the run and frees the flag for the next tap or auto play.
        if (isPlaying && progress == 1f) {
            isPlaying = false
            if (isTapped) {
                isTapped = false
                onAnimationEnd()
            }
        }
    }

    com.airbnb.lottie.compose.LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .size(frameSize)
            .alpha(alpha)
            .clickable {
                // Taps during any run are ignored, auto runs included. Such a tap neither restarts
                // the animation nor turns the run into a tapped one.
                if (!isPlaying) {
                    isTapped = true
                    isPlaying = true
                    onAnimationStart()
                }
            }
    )
}
