/*
 * Sends the two e-mail settings calls of the API service through the shared callback, which turns
 * each response into a Result.
 */
package com.talravan.data.notification.emailSettings

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class EmailSettingsDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * The answer's data holds one resource per setting, and EmailSettingsRepository parses it.
     */
    suspend fun getEmailSettings(): Result<ApiReturn> =
        callback.getResponse { apiService.getEmailSettings() }

    /**
     * settings maps "settings[{id}]" to 1 (on) or 0 (off).
     */
    suspend fun postEmailSettings(settings: HashMap<String, Int>): Result<ApiReturn> =
        callback.getResponse { apiService.postEmailSettings(settings) }
}
