/*
 * Fetches the report reasons from the API; the shared suspend callback makes the call and wraps it
 * in a Result.
 */
package com.talravan.data.report

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class ReportReasonDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getReportReasons(): Result<ApiReturn> =
        callback.getResponse { apiService.getReportReasons() }
}
