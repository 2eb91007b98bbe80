/*
 * Wraps the device register and delete API calls so that each goes through the shared callback's
 * getResponse and returns a Result.
 */
package com.talravan.data.device

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class DeviceDataSource(val apiService: ApiService, private val callback: BaseSuspendCallback) {

    /**
     * Either identifier may be null when registering.
     */
    suspend fun postDevice(pushToken: String?, appsFlyerId: String?): Result<ApiReturn> =
            callback.getResponse({ apiService.postDevice(pushToken, appsFlyerId) })


    suspend fun deleteDevice(pushToken: String): Result<ApiReturn> =
            callback.getResponse({ apiService.deleteDevice(pushToken) })
}
