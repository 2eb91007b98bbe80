/*
 * Wraps the three boost endpoints of ApiService. Each suspending call goes through
 * BaseSuspendCallback.getResponse, which returns it as a Result.
 */
package com.talravan.data.boost

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObject
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class BoostDataSource(private val apiService: ApiService,
					  private val callback: BaseSuspendCallback) {

	suspend fun postBoost(count: Int): Result<ApiReturnObject> {
		return callback.getResponse { apiService.postBoost(count) }
	}

	suspend fun getBoost(): Result<ApiReturnObject> {
		return callback.getResponse { apiService.getBoost() }
	}

	/**
	 * Unlike the other two calls, this one yields ApiReturn instead of ApiReturnObject.
	 */
	suspend fun getBoostDurations(): Result<ApiReturn> {
		return callback.getResponse { apiService.getBoostDurations() }
	}
}
