/*
 * Animates the text as a percentage over 1000 ms, treating a null percent as 0.
 */
package com.zenneto.helper

import android.widget.TextView
import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.helper.animation.AnimationHelper

/*
    Magic mode extensions
 */

fun TextView.percentAnimation(percent: Int?) {
    AnimationHelper.percentageAnimation(1000, percent ?: 0, { value -> text = AumApp.getString(R.string.percent, value) })
}
