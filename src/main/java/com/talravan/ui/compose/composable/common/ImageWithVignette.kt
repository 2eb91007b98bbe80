/*
 * Cropped picture with a darkening overlay. AsyncImage loads the URL and shows one placeholder
 * painter while loading, on error and for a null model. A sibling Box the same size draws a radial
 * gradient over it, going from transparent at its centre to black at its rim. The centre and
 * radius are derived from two theme values applied to the box size, so the vignette follows the
 * box rather than fixed pixels.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import com.talravan.ui.compose.theme.TalravanTheme
import kotlin.math.max

/**
 * A picture darkened towards its edges by a radial vignette. A hidden picture is not loaded: the
 * placeholder shows instead.
 */
@Composable
fun ImageWithVignette(
    imageUrl: String?,
    placeholder: Int,
    imageModifier: Modifier = Modifier,
    isHidden: Boolean = false
) {
    val placeholderPainter = painterResource(id = placeholder)
    val radiusRatio = TalravanTheme.dimen.pictureVignetteRadius
    val divideCenter = TalravanTheme.dimen.pictureVignetteDivideCenter
    Box {
        AsyncImage(
            model = if (isHidden) null else imageUrl,
            contentDescription = null,
            placeholder = placeholderPainter,
            error = placeholderPainter,
            fallback = placeholderPainter,
            contentScale = ContentScale.Crop,
            modifier = imageModifier
        )
        Box(modifier = Modifier.matchParentSize().drawWithContent {
            drawContent()
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                    center = androidx.compose.ui.geometry.Offset(size.width / divideCenter, size.height / divideCenter),
                    radius = max(size.width, size.height) * radiusRatio
                )
            )
        })
    }
}
