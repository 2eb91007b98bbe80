/*
 * Wraps the outcome of a data call: a status, an optional HTTP code, the payload, the response
 * headers, the action that produced it and an error message. Companion factories build each
 * status, and some show a notification as a side effect: success always passes its message on,
 * even when it is null, while error and failure do so only when asked. updateAndRetrieve copies
 * every field except the payload, and optionally the action, so a result can be retyped or
 * re-tagged. getCleanedResult uses it to drop the data from any status other than SUCCESS.
 */
package com.talravan.data

import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.ResultState.Status.ERROR
import com.talravan.data.ResultState.Status.FAILURE
import com.talravan.data.ResultState.Status.LOADING
import com.talravan.data.ResultState.Status.LOADING_MORE
import com.talravan.data.ResultState.Status.LOADING_REFRESH
import com.talravan.data.ResultState.Status.NEED_SUB
import com.talravan.data.ResultState.Status.SUCCESS
import com.talravan.helper.notification.NotificationHelper

import okhttp3.Headers

/**
 * Status, HTTP code, action and message are handed to ResultState; only data and headers are held
 * by this class.
 */
class Result<out T>(
    status: Status,
    httpStatusCode: Int? = null,
    val data: T?,
    val headers: Headers? = null,
    action: Action,
    errorMessage: String? = null
) : ResultState(status, httpStatusCode, action, errorMessage) {

    override fun toString(): String {
        return "Result :" + " status=" + status + ", data=" + data + ", errorMessage=" + errorMessage + ", action=" + action + ")"
    }

    companion object {
        fun <T> success(
            data: T?,
            headers: Headers? = null,
            action: Action,
            message: String? = null
        ): Result<T> {
            NotificationHelper.displayNotification(message)
            // A success never carries an HTTP code or error message, and its message reaches only
            // the notification.
            return Result(SUCCESS, data = data, headers = headers, action = action)
        }

        fun <T> loading(more: Boolean = false, action: Action): Result<T> {
            // Passing more = true picks LOADING_MORE; otherwise the status is LOADING.
            return Result(status = if (!more) LOADING else LOADING_MORE, data = null, action = action)
        }

        fun <T> loadingRefresh(action: Action): Result<T> {
            return Result(status = LOADING_REFRESH, data = null, action = action)
        }

        fun <T> needSub(action: Action, errorMessage: String?): Result<T> {
            return Result(status = NEED_SUB, data = null, action = action, errorMessage = errorMessage)
        }

        fun <T> error(
            httpStatusCode: Int? = null,
            action: Action,
            errorMessage: String?,
            needNotification: Boolean = false
        ): Result<T> {
            if (needNotification) NotificationHelper.displayNotification(errorMessage)

            return Result(
                status = ERROR,
                httpStatusCode = httpStatusCode,
                data = null,
                action = action,
                errorMessage = errorMessage
            )
        }

        /**
         * This shorthand sets no HTTP code and stores the message as errorMessage.
         */
        fun <T> error(action: Action, message: String?, needNotification: Boolean = false): Result<T> =
            error(action = action, errorMessage = message, needNotification = needNotification)

        fun <T> failure(
            action: Action,
            errorMessage: String?,
            needNotification: Boolean = false
        ): Result<T> {
            if (needNotification) NotificationHelper.displayNotification(errorMessage)

            return Result(status = FAILURE, data = null, action = action, errorMessage = errorMessage)
        }
    }

    /**
     * A SUCCESS whose data is null is rebuilt without data, as BaseDataViewModel.getCleanedResult.
     */
    fun getCleanedResult(): Result<T> = updateAndRetrieve(data.takeIf { status == SUCCESS })

    /**
     * Both arguments default to null, so a bare call drops the payload. A non-null action replaces
     * the old one, while null keeps it.
     */
    fun <R> updateAndRetrieve(data: R? = null, action: Action? = null): Result<R> {
        return Result(
            status = this.status,
            httpStatusCode = this.httpStatusCode,
            data = data,
            action = action ?: this.action,
            errorMessage = this.errorMessage,
            headers = this.headers
        )
    }

}
