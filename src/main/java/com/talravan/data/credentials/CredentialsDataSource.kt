/*
 * Sends the sign-in and lost-password requests through BaseSuspendCallback, wrapping each answer
 * in a Result.
 */
package com.talravan.data.credentials

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.NetworkHelper
import com.talravan.network.RequestQueueManager
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class CredentialsDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {
    /**
     * requestBody is used twice: to build the token header and as the request body.
     */
    suspend fun postAuthToken(requestBody : HashMap<String, Any>): Result<ApiReturn> {
        // New credentials end a failed renewal: the queue that it cancelled takes requests again.
        if (!RequestQueueManager.isRefreshing()) RequestQueueManager.resume()
        return callback.getResponse {
            // The header is computed inside the lambda, so it is rebuilt on each invocation of the
            // call.
            apiService.postAuthToken(NetworkHelper.getApiHeaderToken(requestBody), requestBody)
        }
    }

    /**
     * The email is sent as given; no format check is made here.
     */
    suspend fun lostPassword(email: String): Result<ApiReturn> = callback.getResponse {
        apiService.lostPassword(email)
    }
}
