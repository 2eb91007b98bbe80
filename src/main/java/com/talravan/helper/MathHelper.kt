/*
 * Picks the larger float; ties or NaN return yFloat.
 */
package com.talravan.helper

object MathHelper {
    fun getMaxFloat(xFloat: Float, yFloat: Float): Float {
        return if (xFloat > yFloat) xFloat else yFloat
    }
}
