package com.talravan.util.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import coil3.SingletonImageLoader
import coil3.executeBlocking
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.toBitmap
import coil3.transform.CircleCropTransformation
import com.talravan.App

/**
 * Every check reads App.context, so it can be called without an activity.
 */
object UIUtils {

    /**
     * A tablet is a screen whose smallest side is at least 600dp.
     */
    fun isTablet(): Boolean =
        App.context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * True only on a tablet whose current orientation is landscape.
     */
    fun isTabletLandscape(): Boolean =
        isTablet() && App.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Loads the picture at url as a round icon (notification large icon, shortcut icon). Blocks
     * the calling thread, so it runs off the main thread; null when the picture can't be loaded.
     */
    fun getBitmapIcon(context: Context, url: String): Bitmap? {
        // An empty url is never requested.
        if (url.isEmpty()) return null
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(CircleCropTransformation())
            // A software bitmap, since notifications and icons copy its pixels.
            .allowHardware(false)
            .build()
        // executeBlocking waits on this thread. Any result other than SuccessResult gives null.
        return (SingletonImageLoader.get(context).executeBlocking(request) as? SuccessResult)?.image?.toBitmap()
    }
}
