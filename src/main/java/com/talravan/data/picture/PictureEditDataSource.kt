/*
 * Wraps each picture call on ApiService in the injected callback's getResponse, so every method
 * returns a Result rather than the raw service response. The class holds no state beyond its two
 * constructor dependencies, and its calls can be made in any order.
 */
package com.talravan.data.picture

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObjectDto
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PictureEditDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    suspend fun getPictureConfig(): Result<ApiReturnObjectDto> =
        callback.getResponse { apiService.getPictureConfig() }

    suspend fun postPictureCover(pictureId: String): Result<ApiReturn> {
        // The cover request always sends the fixed text "cover" as a plain-text body, so only
        // pictureId changes between calls.
        val cover = "cover".toRequestBody("text/plain".toMediaTypeOrNull())
        return callback.getResponse {
            apiService.postCoverPicture(pictureId, cover)
        }
    }

    suspend fun getPictures(): Result<ApiReturn> =
        callback.getResponse { apiService.getPictures() }

    suspend fun deletePicture(pictureId: String): Result<ApiReturn> =
        callback.getResponse { apiService.deletePicture(pictureId) }

    suspend fun postSmartChoice(isActive: Boolean): Result<ApiReturn> =
        callback.getResponse { if (isActive) apiService.postSmartchoice() else apiService.deleteSmartchoice() }

    companion object
}
