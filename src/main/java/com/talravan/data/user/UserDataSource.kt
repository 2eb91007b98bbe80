/*
 * Each member call is a one-line suspend wrapper. The ApiService request is passed as a lambda to
 * callback.getResponse, so it runs inside that call. No state is kept here, and UserRepository
 * decides what to store from the returned status.
 */
package com.talravan.data.user

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

/**
 * The calls about one member; each goes through the callback, which turns the answer into a
 * Result.
 */
class UserDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * A silent fetch does not count as a visit of the profile.
     */
    suspend fun getUser(
        userId: String?,
        fieldsAndIncludes: HashMap<String, String>,
        trackHeader: BiTrackerHelper.Track,
        silent: Boolean
    ): Result<ApiReturn> =
        callback.getResponse { apiService.getUser(trackHeader.jsonString, userId, fieldsAndIncludes, if (silent) 1 else 0) }

    /**
     * The charm call and the refusal both send the tracking header as its JSON string. The refusal
     * accepts a null id and forwards it unchanged.
     */
    suspend fun postCharm(userId: String, trackHeader: BiTrackerHelper.Track): Result<ApiReturn> =
        callback.getResponse { apiService.postCharm(trackHeader.jsonString, userId) }

    suspend fun refuseCharm(userId: String?, trackHeader: BiTrackerHelper.Track): Result<ApiReturn> =
        callback.getResponse { apiService.refuseCharm(trackHeader.jsonString, userId) }

    /**
     * Calls the API's postVisits; the repository marks the stored member visited only when this
     * succeeds.
     */
    suspend fun postVisit(userId: String, trackHeader: BiTrackerHelper.Track): Result<ApiReturn> =
        callback.getResponse { apiService.postVisits(trackHeader.jsonString, userId) }

    /**
     * This is the only call here that sends no tracking header.
     */
    suspend fun blockUser(userId: String?): Result<ApiReturn> =
        callback.getResponse { apiService.blockUser(userId) }

    /**
     * reportReasonId may be null and is forwarded as is.
     */
    suspend fun reportUser(userId: String?, reportReasonId: Long?, trackHeader: BiTrackerHelper.Track): Result<ApiReturn> =
        callback.getResponse { apiService.postReportReason(trackHeader.jsonString, userId, reportReasonId) }
}
