/*
 * Wraps the three config calls of ApiService in BaseSuspendCallback. The application and profile
 * fields come back as Gson ApiReturn, the FAQ links as kotlinx ApiReturnDto.
 */
package com.talravan.data.config

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnDto
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class ApplicationSyncDataSource(val apiService: ApiService, private val callback: BaseSuspendCallback) {

    suspend fun getApplication(): Result<ApiReturn> =
            callback.getResponse { apiService.getApplication() }

    /**
     * include is passed as is. The sync repository asks for "values" so the choices arrive as
     * included resources.
     */
    suspend fun getProfileFields(include: String?): Result<ApiReturn> =
            callback.getResponse { apiService.getProfileFields(include) }

    suspend fun getFaqLinks(): Result<ApiReturnDto> =
            callback.getResponse { apiService.getFaqLinks() }
}
