/*
 * Retrofit contract for the terms endpoint. It returns the raw response body undecoded, leaving
 * parsing to the caller.
 */
package com.talravan.network.services

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceWithCache {

    @GET("terms")
    suspend fun getTerms(
        @Query("filter[type_id]") filterTypeId: Int
    ): Response<ResponseBody?>

}
