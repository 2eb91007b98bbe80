package com.talravan.data.notification.pushSettings

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

/**
 * Push settings calls for one push token. The raw ApiReturn is left to the caller to parse.
 */
class PushSettingsDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * The settings of this device's push token, with their push types included.
     */
    suspend fun getPushSettings(pushToken: String): Result<ApiReturn> =
        callback.getResponse { apiService.getPushSettings(pushToken) }

    /**
     * fields maps "settings[{id}]" to 1 (on) or 0 (off).
     */
    suspend fun postPushSettings(token: String, fields: HashMap<String, Int>): Result<ApiReturn> =
        callback.getResponse { apiService.postPushSettings(token, fields) }
}
