package com.talravan.data.registration

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.NetworkHelper
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class RegistrationDataSource(val apiService: ApiService, val callback: BaseSuspendCallback) {

    /**
     * As for the sign-in, the header token is derived from the body that is sent.
     */
    suspend fun postRegister(requestBody: HashMap<String, Any>): Result<ApiReturn> = callback.getResponse {
        // The token is built from this same map, so the body must not change between the two
        // arguments.
        apiService.postRegister(NetworkHelper.getApiHeaderToken(requestBody), requestBody)
    }
}
