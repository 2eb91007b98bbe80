/*
 * Small progress visuals drawn from theme values: an indeterminate spinner, and a pill-shaped bar
 * whose inner fill takes a fraction of the outer width.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The small spinner shown while the next part of a screen loads.
 */
@Composable
fun LoadMoreProgress(modifier: Modifier = Modifier) {
    // No progress value is passed, so the indicator spins indeterminately; only its width is
    // fixed, to the theme's xBig.
    CircularProgressIndicator(
        modifier = modifier.width(TalravanTheme.dimen.xBig),
        color = TalravanTheme.color.colorPrimaryDark,
        strokeWidth = TalravanTheme.dimen.tiny
    )
}

/**
 * A rounded horizontal bar filled to [progress] (0 to 1) over its background.
 */
@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color,
    backgroundColor: Color
) {
    // A 50 percent corner radius keeps both ends fully round at any bar height.
    val shape = RoundedCornerShape(50)
    Box(modifier = modifier.clip(shape).background(backgroundColor, shape)) {
        // Progress is clamped first, so 0.4 fills 40% of the width, 1.3 fills all of it and -0.2
        // leaves it empty.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(progressColor, shape)
        )
    }
}
