/*
 * Sends one event by POST to event.php, with member_id, category and action as query parameters. A
 * null member_id is left out.
 */
package com.talravan.network.services

import com.talravan.data.api.ApiReturn
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface TalravanService {

    @POST("event.php")
    suspend fun sendBiEvent(
        @Query("member_id") memberId: String?,
        @Query("category") category: String,
        @Query("action") action: String,
    ): Response<ApiReturn>

}
