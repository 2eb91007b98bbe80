package com.talravan.helper.picture.coil

import android.view.View
import android.widget.ImageView
import coil3.Image
import coil3.load
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.target.ImageViewTarget
import coil3.toBitmap
import com.talravan.R
import jp.wasabeef.blurry.Blurry

object CoilHelper {
    /**
     * The defaults give the small dark placeholder. All four cases are covered, so else is never
     * reached.
     */
    fun getSquarePlaceholder(big: Boolean = false, dark: Boolean = true): Int {
        return when {
            big && dark -> R.drawable.ic_default_picture_500x500_dark
            !big && dark -> R.drawable.ic_default_picture_200x200_dark
            big && !dark -> R.drawable.ic_default_picture_500x500_light
            !big && !dark -> R.drawable.ic_default_picture_200x200_light
            else -> R.drawable.ic_default_picture_500x500_dark
        }
    }
}

/**
 * Loads data (a url or path, or the bytes of a local picture) into the view with the singleton
 * loader App builds. The square placeholder (big or small, dark unless light) stands while loading
 * and for a null or failed source. The filter view, drawn over the picture, shows only over a
 * loaded picture. With blur, the loaded picture is shown blurred.
 */
fun ImageView.loadWithCoil(
    data: Any?,
    big: Boolean = false,
    filter: View? = null,
    light: Boolean = false,
    blur: Boolean = false
) {
    val placeholder = CoilHelper.getSquarePlaceholder(big, !light)
    load(data) {
        placeholder(placeholder)
        error(placeholder)
        // Blurry reads the pixels, so a blurred picture is decoded as a software bitmap.
        allowHardware(!blur)
        target(object : ImageViewTarget(this@loadWithCoil) {
            override fun onStart(placeholder: Image?) {
                filter?.visibility = View.GONE
                super.onStart(placeholder)
            }

            override fun onError(error: Image?) {
                filter?.visibility = View.GONE
                super.onError(error)
            }

            override fun onSuccess(result: Image) {
                filter?.visibility = View.VISIBLE
                if (blur) {
                    Blurry.with(view.context).radius(25).sampling(2).from(result.toBitmap()).into(view)
                } else {
                    super.onSuccess(result)
                }
            }
        })
    }
}
