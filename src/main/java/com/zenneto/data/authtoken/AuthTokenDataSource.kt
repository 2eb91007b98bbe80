package com.zenneto.data.authtoken

import com.zenneto.data.Result
import com.zenneto.data.api.ApiReturn
import com.zenneto.network.NetworkHelper
import com.zenneto.network.apiCallback.BaseSuspendCallback
import com.zenneto.network.services.ApiService

class AuthTokenDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {
    /**
     * The header token is derived from the same body that is sent, so both must be built from one
     * map.
     */
    suspend fun postAuthToken(requestBody : HashMap<String, Any>): Result<ApiReturn> = callback.getResponse {
        apiService.postAuthToken(NetworkHelper.getApiHeaderToken(requestBody), requestBody)
    }
}
