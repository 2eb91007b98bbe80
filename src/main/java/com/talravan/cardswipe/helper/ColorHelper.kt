/*
 * Puts a two-digit hex alpha after the '#' of a color string, and returns null for a null color.
 */
package com.talravan.cardswipe.helper

import kotlin.math.roundToLong

object ColorHelper {
    fun getColorWithAlpha(originalColor: String?, alpha: Float): String? {
        // For example, 0.5 gives 127.5, which rounds to 128, or "80", so "#RRGGBB" becomes
        // "#80RRGGBB"; a single digit such as "5" is padded to "05".
        var alphaValuePrepare = java.lang.Long.toHexString((alpha * 255).roundToLong())
        if (alphaValuePrepare.length == 1) {
            alphaValuePrepare = "0$alphaValuePrepare"
        }
        return originalColor?.replace("#", "#${alphaValuePrepare}")
    }

}
