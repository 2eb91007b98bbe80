/*
 * Posts a voucher code to the API through the shared callback and returns the response as a
 * Result.
 */
package com.talravan.data.shop.voucherCode

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class VoucherCodeDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun postVoucherCode(code: String): Result<ApiReturn> =
        callback.getResponse { apiService.postVoucherCode(code) }
}
