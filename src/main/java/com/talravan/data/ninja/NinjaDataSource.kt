/*
 * Wraps the two ninja API calls, turning ninja on and off, in the shared callback's getResponse so
 * each yields a Result of ApiReturn.
 */
package com.talravan.data.ninja

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class NinjaDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun postNinja(): Result<ApiReturn>  =
        callback.getResponse({ apiService.postNinja() })

    suspend fun deleteNinja(): Result<ApiReturn> =
        callback.getResponse({ apiService.deleteNinja() })
}
