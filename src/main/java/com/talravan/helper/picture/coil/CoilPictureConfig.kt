package com.talravan.helper.picture.coil

import android.content.Context
import coil3.SingletonImageLoader

object CoilPictureConfig {

    /**
     * Builds the app's singleton image loader (App.newImageLoader) at launch, so the first picture
     * shown does not wait for it. Its OkHttp client is still built on the first network request.
     */
    fun init(context: Context) {
        // Only the side effect matters: get builds the singleton on first use, and the result is
        // dropped.
        SingletonImageLoader.get(context)
    }
}
