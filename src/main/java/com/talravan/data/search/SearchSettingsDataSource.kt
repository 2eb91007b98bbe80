/*
 * Wraps the fetch and post search settings service calls, passing each one as a lambda to the
 * shared callback's getResponse and returning its Result.
 */
package com.talravan.data.search

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import java.util.HashMap

class SearchSettingsDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getSearchSettings(): Result<ApiReturn> =
        callback.getResponse(
            { apiService.getSearchSettings() }
        )

    /**
     * The params map is passed to the service as given, with no check here for an empty map.
     */
    suspend fun postSearchSettings(params: HashMap<String, Any>): Result<ApiReturn> =
        callback.getResponse(
            { apiService.postSearchSettings(params) }
        )
}
