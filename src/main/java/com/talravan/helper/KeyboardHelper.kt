package com.talravan.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardHelper {

    /**
     * Hides the keyboard opened for any of [views], and takes the focus from them.
     */
    fun closeKeyboard(vararg views: View?) {
        // Null views are skipped, and each view uses its own context's input method manager.
        views.filterNotNull().forEach { view ->
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }

    /**
     * Gives [view] the focus and opens the keyboard on it.
     */
    fun openKeyboard(activity: Activity?, view: View?) {
        view ?: return
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus()
        val inputMethodManager =
            (activity ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT marks the request as not made by the user, so the system may decline to
        // show the keyboard.
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
