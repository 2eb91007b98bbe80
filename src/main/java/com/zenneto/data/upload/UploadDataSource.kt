package com.zenneto.data.upload

import com.zenneto.data.Result
import com.zenneto.data.api.ApiReturn
import com.zenneto.network.TrackerHelper
import com.zenneto.network.apiCallback.BaseSuspendCallback
import com.zenneto.network.services.ApiService
import okhttp3.RequestBody

class UploadDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * First step of an upload: it asks the server for a token for a profile picture in JPEG, which
     * postUploadPicture and getUploadStatus then take.
     */
    suspend fun postUploadRequest(): Result<ApiReturn> {
        return callback.getResponse(
            service = {
                apiService.postUploadRequest(
                    "profile/picture",
                    "image/jpg"
                )
            })
    }

    suspend fun postUploadPicture(
        token: String,
        body: RequestBody,
        sourceType: TrackerHelper.SourceType?,
        sourceValue: TrackerHelper.SourceValue?,
        ): Result<ApiReturn> {
        return callback.getResponse(
            service =
                {
                    val track = TrackerHelper.Track(sourceType?.type, sourceValue?.value).jsonString
                    apiService.postUploadPicture(track, token, body)
                })
    }

    suspend fun getUploadStatus(token: String): Result<ApiReturn> {
        return callback.getResponse(
            service =
            {
                apiService.getUploadStatus(token)
            })
    }


    companion object


}
