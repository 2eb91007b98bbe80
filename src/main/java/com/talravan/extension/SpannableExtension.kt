package com.talravan.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan

object SpannableExtension {
    /**
     * Extension function to set a string to bold in a Spannable.
     *
     * This function searches for every occurrence of boldString within the Spannable and sets it to bold.
     *
     * @param boldString The string to set as bold.
     */
    fun Spannable.setBoldString(boldString: String) {
        // Without this check, indexOf would return -1 and setSpan would get a negative start.
        if (this.contains(boldString)) {
            var patternIndex: Int? = 0
            while (patternIndex != null) {
                val index = indexOf(boldString, patternIndex)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + boldString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search restarts one character after the previous start, so overlapping
                // matches are also made bold. The loop stops when no further match exists.
                patternIndex = indexOf(boldString, patternIndex + 1)
                    .takeIf { it != -1 }
            }
        }
    }
}
