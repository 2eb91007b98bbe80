/*
 * Fetches the user lists, search results, charms and limits that the app shows, by wrapping each
 * ApiService request in callback.getResponse so that every method returns a Result<ApiReturn>.
 * Some methods first build query parameters with NetworkHelper inside the block they pass, then
 * hand them to the service call.
 */
package com.talravan.data.user.userlist

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.data.user.userType.Charm
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.network.NetworkHelper
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

/**
 * Keeps no state of its own beyond the two injected collaborators, so calls do not depend on each
 * other's order.
 */
class UserListDataSource(
        val apiService: ApiService,
        val callback: BaseSuspendCallback
) {

    suspend fun getLocalProducts(): Result<ApiReturn> {
        return callback.getResponse { apiService.getLocalProducts(28) }
    }

    suspend fun getMagicSearchProducts(query: String, trackHeader: BiTrackerHelper.Track): Result<ApiReturn> {
        // The tracking header goes to the service as its JSON string, ahead of the query text.
        return callback.getResponse { apiService.magicSearch(trackHeader.jsonString, query) }
    }

    suspend fun getVisits(filterIsHidden: Boolean): Result<ApiReturn> {
        return callback.getResponse {
            val params = NetworkHelper.getVisitParams(filterIsHidden)
            apiService.getVisits(params)
        }
    }

    suspend fun getCharms(): Result<ApiReturn> {
        return callback.getResponse { apiService.getCharms(Charm.supportTypeIsSeen) }
    }

    suspend fun getHashtagUsers(hashtagId: String): Result<ApiReturn> {
        return callback.getResponse { apiService.getHashtagUsers(hashtagId) }
    }

    suspend fun getRivals(distantUserId: String): Result<ApiReturn> {
        return callback.getResponse { apiService.getRivals(distantUserId) }
    }

    suspend fun getNext(nextUrl: String?): Result<ApiReturn> {
        // A null nextUrl is passed through unchanged; this method does not check for it.
        return callback.getResponse { apiService.getNext(nextUrl) }
    }

    suspend fun getCarousel(): Result<ApiReturn> {
        return callback.getResponse {
            // Passes three true flags, where getRecommendations passes only two.
            val params = NetworkHelper.getUserFieldsAndIncludesParams(true, true, true)
            apiService.getCarousel(params)
        }
    }

    suspend fun getRecommendations(recommendationsCount: Int): Result<ApiReturn> {
        return callback.getResponse {
            val params = NetworkHelper.getUserFieldsAndIncludesParams(true, true)
            apiService.getRecommendations(recommendationsCount, params)
        }
    }

    suspend fun getSecretAdmirersLimit(treatedCharms: Int): Result<ApiReturn> {
        // The count of treated charms goes to the service unchanged.
        return callback.getResponse { apiService.getSecretAdmirersLimit(treatedCharms) }
    }
}
