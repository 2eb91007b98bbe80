/*
 * Draws an animated gauge that splits a circle by a horizontal line, with a percent label and icon
 * at the top-left and the complementary percent at the bottom-right. WaitingListAnimation tweens
 * the incoming percent, derives its complement, and passes both to WaitingListAnimationContent,
 * which stacks the labels and the circle in a Box. WaitingListCircle turns the percent into a
 * split height through computeClipY, then paints a blurred, faded circle above that height, a line
 * at it, and a solid circle below it. Because the animated value is read during composition, the
 * labels and drawing update on each animation frame.
 */
package com.talravan.ui.waitingList.composable

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.talravan.R
import com.talravan.ui.compose.theme.TalravanTheme

@Composable
fun WaitingListAnimation(topPercent: Float, modifier: Modifier = Modifier) {
    // Created once from the first topPercent; later values only change the animation target, so
    // the current value carries over between updates.
    val animatable = remember { Animatable(topPercent) }
    val animationDuration = TalravanTheme.animation.duration5000.toInt()
    // Keyed on topPercent, so a new value cancels the running tween and restarts from the current
    // animated value; on first composition the target equals the start, so nothing moves.
    LaunchedEffect(topPercent) {
        animatable.animateTo(
            targetValue = topPercent,
            animationSpec = tween(animationDuration, 0, easing = FastOutSlowInEasing),
        )
    }

    val percentMale = animatable.value
    // The two labels always sum to 100 during the tween, e.g. 62.5 gives 37.5.
    val percentFemale = 100.0F - percentMale

    WaitingListAnimationContent(modifier, percentMale, percentFemale)
}

@Composable
fun WaitingListAnimationContent(modifier: Modifier, percentMale: Float, percentFemale: Float) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(TalravanTheme.color.colorPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        WaitingListPercentLabel(
            Modifier.align(Alignment.TopStart),
            true,
            percentMale,
            R.drawable.ic_male
        )
        // Declared between the labels, so it paints over the top label and under the bottom one
        // where they overlap.
        WaitingListCircle(Modifier.fillMaxSize(), percentMale)
        WaitingListPercentLabel(
            Modifier.align(Alignment.BottomEnd),
            false,
            percentFemale,
            R.drawable.ic_female
        )
    }
}

@Composable
fun WaitingListCircle(modifier: Modifier, percentWaiting: Float) {
    val waitingListVisualAmplifier = TalravanTheme.animation.waitingListVisualAmplifier
    val waitingListLineColor = TalravanTheme.color.intermediateLightGray
    val waitingListStrokeWidth = TalravanTheme.dimen.waitingListStrokeWidth
    val waitingListCircleRadiusFraction = TalravanTheme.animation.waitingListCircleRadiusFraction
    val maleColor = TalravanTheme.color.colorPrimaryDark
    val maleColorFaded = maleColor.copy(alpha = TalravanTheme.animation.alpha80).toArgb()
    val blurRadius = with(LocalDensity.current) { TalravanTheme.animation.waitingListBlurRadius.toPx() }
    // The native Paint is rebuilt only when the blur radius or faded colour changes, not on every
    // frame.
    val maleCirclePaint = remember(blurRadius, maleColorFaded) {
        Paint().also {
            it.color = maleColorFaded
            it.maskFilter =
                BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }
    }

    Canvas(modifier) {
        val height = this.size.height
        val heightHalf = height / 2
        val width = this.size.width
        // The radius scales with width only, so height does not limit it.
        val radius = width * waitingListCircleRadiusFraction
        val maleCircleCenter = Offset(width / 2f, heightHalf)
        // With centerY 500, radius 200 and amplifier 1, 50% gives 500, 75% gives 600 and 25% gives
        // 400, so a higher percent lowers the line and enlarges the faded part.
        val clipHeight: Float = computeClipY(heightHalf, radius, percentWaiting, waitingListVisualAmplifier)

        // Upper part of the circle: blurred, faded fill
        withTransform({
            clipRect(0f, 0f, width, clipHeight, ClipOp.Intersect)
        }) {
            // BlurMaskFilter works through an android.graphics Paint, so the circle goes through
            // the native canvas rather than DrawScope.drawCircle.
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawCircle(
                    maleCircleCenter.x,
                    maleCircleCenter.y,
                    radius,
                    maleCirclePaint
                )
            }
        }

        // Drawn across the full width at the split, covering the seam where the two clipped halves
        // meet.
        drawLine(
            color = waitingListLineColor,
            start = Offset(0f, clipHeight),
            end = Offset(width, clipHeight),
            strokeWidth = waitingListStrokeWidth
        )

        // Lower part of the circle: solid fill
        withTransform({
            // This clip begins at the height where the upper clip ends, so the halves do not
            // overlap; blur that spreads past the split is cut off by the upper clip.
            clipRect(0f, clipHeight, width, height, ClipOp.Intersect)
        }) {
            drawCircle(
                color = maleColor,
                radius = radius,
                center = maleCircleCenter,
            )
        }
    }
}

// Y of the split line: shifted from the center by the radius, proportionally to how far the percent is from 50
fun computeClipY(
    centerY: Float,
    radius: Float,
    topPercent: Float,
    visualAmplifier: Float
): Float = centerY + radius * (topPercent / 50f - 1f) * visualAmplifier

@Composable
fun WaitingListPercentLabel(
    modifier: Modifier,
    alignStart: Boolean,
    percent: Float,
    drawableRes: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (alignStart) Alignment.Start else Alignment.End
    ) {
        // The tabular-number feature keeps every digit the same width, so the text does not shift
        // while the value animates.
        Text(
            text = stringResource(R.string.percent_decimal, percent),
            color = TalravanTheme.color.colorPrimaryDark,
            style = TalravanTheme.font.title1.copy(fontSize = TalravanTheme.font.textTitleBig, fontFeatureSettings = TalravanTheme.font.tabularNumbersFeatureSettings)
        )

        // A null contentDescription makes accessibility services skip the icon, leaving the
        // percent text as the readable content.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier
                .padding(top = TalravanTheme.dimen.smallLess)
                .requiredHeight(TalravanTheme.dimen.big)
        )
    }
}
