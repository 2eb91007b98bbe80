package com.talravan.extension

import android.content.res.Resources

/**
 * Conversions between dp and pixels with the screen density.
 */
object IntExtension {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * The result is truncated. For example, 3 dp at density 2.75 is 8.25, which gives 8 px.
     */
    fun Int.dpToPx(): Int = (this * density).toInt()

    fun Float.dpToPx(): Float = this * density

    /**
     * On the JVM both functions would otherwise compile to dpToPx(int) and clash.
     */
    @JvmName("dpToPxOf")
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * The result is truncated toward zero.
     */
    fun pxToDp(px: Int): Int = (px / density).toInt()
}
