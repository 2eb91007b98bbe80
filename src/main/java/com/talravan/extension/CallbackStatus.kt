package com.talravan.extension

import retrofit2.Response

/**
 * How an API response turned out, as read from its HTTP code and body.
 */
enum class CallbackStatus {
    /** 2xx with a body. */
    SUCCESS,
    /** 2xx without a body. */
    SUCCESS_EMPTY,
    /** 402: the request needs a subscription. */
    NEED_SUB,
    /** Any other code. */
    ERROR
}

/**
 * The same as the status property, for callers that call it as a function.
 */
fun Response<*>.getStatus(): CallbackStatus = status
