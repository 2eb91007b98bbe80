/*
 * Shows a remote picture, loaded asynchronously by Coil, as a circle of a fixed size.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage

/**
 * A member's picture cut to a circle of the given size.
 */
@Composable
fun RoundedPicture(modifier: Modifier = Modifier, pictureUrl: String?, size: Dp) {
    // Crop fills the square before the circle clip, so non-square pictures are not letterboxed;
    // the null description marks the image as decorative.
    AsyncImage(
        model = pictureUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(size)
            .clip(CircleShape)
    )
}
