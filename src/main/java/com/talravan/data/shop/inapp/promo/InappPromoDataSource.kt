/*
 * Fetches in-app promos by running the suspend ApiService call inside
 * BaseSuspendCallback.getResponse, which yields a Result<ApiReturn>.
 */
package com.talravan.data.shop.inapp.promo

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class InappPromoDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback,
) {

    suspend fun getInappPromos(): Result<ApiReturn> =
        callback.getResponse { apiService.getInappPromos() }

}
