/*
 * Resolves Int resource IDs to drawables, colors and floats; the overloads without a Context read
 * from App.context.
 */
package com.talravan.extension

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.talravan.App

object ResourceExtension {
    fun Int.getDrawable(context: Context) =
        ContextCompat.getDrawable(context, this)

    fun Int.getVectorDrawable(context: Context) =
        VectorDrawableCompat.create(context.resources, this, context.theme)

    fun Int.getColor() =
        ContextCompat.getColor(App.context, this)

    fun Int.getColor(context: Context) =
        ContextCompat.getColor(context, this)

    /**
     * Resources.getFloat exists only from Android Q; before that, the value is read into a
     * TypedValue with references resolved, and its float is taken.
     */
    fun Int.getFloat() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            App.context.resources.getFloat(this)
        } else {
            val outValue = TypedValue()
            App.context.resources.getValue(this, outValue, true)
            outValue.float
        }
}
