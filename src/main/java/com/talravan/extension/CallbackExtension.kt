/*
 * Maps a Retrofit response to a CallbackStatus: SUCCESS or SUCCESS_EMPTY by body presence,
 * NEED_SUB when DataSource.needDisplayShop approves, else ERROR.
 */
package com.talravan.extension

import com.talravan.network.apiCallback.DataSource
import retrofit2.Response

val Response<*>.status: CallbackStatus
    get() = when {
        this.isSuccessful -> CallbackStatus.SUCCESS.takeIf { body() != null } ?: CallbackStatus.SUCCESS_EMPTY
        DataSource.needDisplayShop(this) -> CallbackStatus.NEED_SUB
        else -> CallbackStatus.ERROR
    }
