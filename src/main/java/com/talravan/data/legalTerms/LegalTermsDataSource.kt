package com.talravan.data.legalTerms

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import com.talravan.network.services.ApiServiceWithCache
import okhttp3.ResponseBody

/**
 * The terms text comes through the cached service (it seldom changes); the acceptance through the
 * main one.
 */
class LegalTermsDataSource(
    val apiService: ApiService,
    val apiServiceWithCache: ApiServiceWithCache,
    private val callback: BaseSuspendCallback
) {

    /**
     * typeId is sent as filter[type_id]. The body is returned raw and parsed by the repository.
     */
    suspend fun getTerms(typeId: Int): Result<ResponseBody?> =
            callback.getResponse { apiServiceWithCache.getTerms(typeId) }

    /**
     * Takes no argument; the repository shows the reply's meta message after acceptance.
     */
    suspend fun postTerms(): Result<ApiReturn> =
            callback.getResponse { apiService.postTerms() }
}
