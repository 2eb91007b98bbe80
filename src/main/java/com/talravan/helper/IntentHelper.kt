/*
 * Adds FLAG_IMMUTABLE to the given PendingIntent flags, or FLAG_MUTABLE when isMutable is true.
 */
package com.talravan.helper

import android.app.PendingIntent

object IntentHelper {
    fun getPendingIntentFlags(flags: Int, isMutable: Boolean = false): Int = flags or if (isMutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
}
