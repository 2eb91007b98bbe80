package com.talravan.network

import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.api.BaseApiObject
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.google.gson.Gson
import retrofit2.Response

/**
 * Messages and logs for API calls that did not go as expected.
 */
object APIError {

    /**
     * The message of an error response: the message of its meta block when the server sent one,
     * otherwise the generic error text.
     */
    fun getErrorMessage(response: Response<*>): String =
        try {
            // The error body can be read only once, so this is its one read.
            response.errorBody()?.string()
                ?.let { Gson().fromJson(it, BaseApiObject::class.java) }
                ?.meta?.message
        } catch (e: Exception) {
            // A body that cannot be read or is not JSON ends here and gets the generic text, as
            // does one with no meta message.
            null
        } ?: App.getString(R.string.error)

    /**
     * The message of a call that got no answer (network failure, cancelled or unreadable).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFailureMessage(throwable: Throwable): String = App.getString(R.string.error)

    /**
     * Logs a result that reached a screen which has no handling for its status or action.
     */
    fun logWrongResponseParsing(resultState: ResultState) {
        FirebaseCrashlyticsHelper.logError(
            DebugFeature.API_PARSER,
            this.toString(),
            Exception("unhandled result ${resultState.action} ${resultState.status} ${resultState.httpStatusCode}")
        )
    }
}
