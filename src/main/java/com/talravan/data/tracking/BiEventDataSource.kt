package com.talravan.data.tracking

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.TalravanService

/**
 * This class encapsulate interactions with BI rest services.
 */
class BiEventDataSource(private val talravanService: TalravanService, private val callback: BaseSuspendCallback) {

    /**
     * Send a BI event to the server.
     * @param memberId the member id
     * @param category the event category
     * @param action the action to log to BI
     */
    suspend fun sendBiEvent(memberId: String?, category: String, action: String): Result<ApiReturn> {
        // Network and error handling are delegated to the shared callback, so failures come back
        // as a Result rather than being thrown here.
        return callback.getResponse { talravanService.sendBiEvent(memberId, category, action) }
    }
}
