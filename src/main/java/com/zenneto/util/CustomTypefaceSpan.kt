/*
 * Span that draws and measures text with a given Typeface and synthesizes any bold or italic that
 * the previous typeface had but the new one lacks.
 */
package com.zenneto.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    companion object {
        fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // Keeps the bits set in the old style but not in the new one. An old BOLD_ITALIC with
            // a new ITALIC leaves BOLD, so fake bold is turned on.
            val fake = oldStyle and tf.style.inv()

            if (fake and Typeface.BOLD != 0)
                paint.isFakeBoldText = true
            if (fake and Typeface.ITALIC != 0)
                paint.textSkewX = -0.25f

            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
