package com.talravan.helper.error

import androidx.annotation.StringRes
import com.talravan.R

/**
 * The kinds of error a screen offers an action for, and the listener that runs that action.
 */
object ErrorHelper {

    /**
     * Each kind carries the string resource shown for its action.
     */
    enum class ErrorType(@StringRes val stringRes: Int) {
        /** The request failed: try it again. */
        ERROR_TYPE_RETRY(R.string.retry),

        /** A subscription is needed: retry the payment. */
        ERROR_TYPE_RETRY_PAYMENT(R.string.retry_payment),

        /** Nothing was found: change the search. */
        ERROR_TYPE_SEARCH(R.string.search_button)
    }

    /**
     * Called with the kind whose action the member chose.
     */
    interface OnErrorActionListener {
        fun onError(errorType: ErrorType)
    }
}
