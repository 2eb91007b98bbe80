/*
 * Tints an ImageView with one solid color that applies in every view state.
 */
package com.zenneto.data.config.profileField

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt

fun setTintColor(view: ImageView, @ColorInt color: Int) {
    view.imageTintList = ColorStateList.valueOf(color)
}
