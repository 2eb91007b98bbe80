/*
 * Shows counts above 30 as "+30". "Home" returns just the number, "Swipe" appends the plural word
 * chosen by the real count, and any other format gives an empty string.
 */
package com.talravan.helper

import com.talravan.App
import com.talravan.R

object CounterHelper {
    private const val MAX_DISPLAYED_COUNTER = 30

    fun getFormattedCount(count: Int, format: String): String {
        val formatted = if (count > MAX_DISPLAYED_COUNTER) "+$MAX_DISPLAYED_COUNTER" else count.toString()
        return when (format) {
            "Home" -> formatted
            "Swipe" -> formatted + " " + App.getQuantityString(R.plurals.charm, count)
            else -> ""
        }
    }
}
