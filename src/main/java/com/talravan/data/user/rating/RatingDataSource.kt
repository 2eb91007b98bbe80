/*
 * Suspend wrappers for the rating endpoints; each request runs inside callback.getResponse, which
 * returns a Result.
 */
package com.talravan.data.user.rating

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class RatingDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getRatings(userId: String?): Result<ApiReturn> =
        callback.getResponse { apiService.getRatings(userId) }

    /**
     * Calls a separate endpoint from getRatings; both take the member's id, possibly null.
     */
    suspend fun getRated(userId: String?): Result<ApiReturn> =
        callback.getResponse { apiService.getRated(userId) }

    /**
     * Forwards the criteria map unchanged to the API's postRatings.
     */
    suspend fun postRatings(userId: String?, criteria: HashMap<String, String>): Result<ApiReturn> =
        callback.getResponse { apiService.postRatings(userId, criteria) }
}
