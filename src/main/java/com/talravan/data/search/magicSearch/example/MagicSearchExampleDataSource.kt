/*
 * Fetches the magic search examples from the API through the shared callback, which returns the
 * response as a Result.
 */
package com.talravan.data.search.magicSearch.example

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class MagicSearchExampleDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getMagicSearchExamples(): Result<ApiReturn> =
        callback.getResponse { apiService.getMagicSearchExamples() }
}
