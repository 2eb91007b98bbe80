/*
 * Fetches notifications by passing apiService.getNotifications to callback.getResponse, and
 * returns whatever Result of ApiReturn that callback produces.
 */
package com.talravan.data.notification

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class NotificationDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getNotifications(): Result<ApiReturn> = callback.getResponse {
        apiService.getNotifications()
    }
}
