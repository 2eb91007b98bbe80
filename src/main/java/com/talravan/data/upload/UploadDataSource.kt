package com.talravan.data.upload

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.network.Interceptors
import com.talravan.network.TLSSocketFactory
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.http.HttpMethod

class UploadDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    private val uploadClient: OkHttpClient by lazy {
        val factory = TLSSocketFactory()
        OkHttpClient.Builder()
            .addNetworkInterceptor(Interceptors.loggingInterceptor())
            .sslSocketFactory(factory, factory.trustManager)
            .build()
    }

    /**
     * First step of an upload: it asks the server where to send a file of [contentType] meant for
     * [path] ("profile/picture" for a profile picture in JPEG); the answer names the address, the
     * method, the headers and the token that uploadFile and getUploadStatus then take.
     */
    suspend fun postUploadRequest(
        path: String = "profile/picture",
        contentType: String = "image/jpg"
    ): Result<ApiReturn> {
        return callback.getResponse(
            call = {
                apiService.postUploadRequest(
                    path,
                    contentType
                )
            })
    }

    /**
     * Second step: sends the file's [body] to the address the upload request gave, with its
     * method and headers.
     */
    fun uploadFile(
        upload: Upload,
        body: RequestBody
    ): Result<Upload> {
        if (upload.url.isBlank() || upload.method.isBlank()) {
            return Result.error(action = ResultState.Action.NONE, errorMessage = App.getString(R.string.error))
        }
        return try {
            val headers = Headers.Builder().apply {
                upload.headers?.forEach { header ->
                    val index = header.indexOf(':')
                    if (index > 0) add(header.substring(0, index).trim(), header.substring(index + 1).trim())
                }
            }.build()
            val request = Request.Builder()
                .url(upload.url)
                .headers(headers)
                .method(upload.method, body.takeIf { HttpMethod.permitsRequestBody(upload.method) })
                .build()
            uploadClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Result(ResultState.Status.SUCCESS, response.code, upload, response.headers, ResultState.Action.NONE)
                } else {
                    Result.error(response.code, ResultState.Action.NONE, App.getString(R.string.error))
                }
            }
        } catch (e: Exception) {
            Result.failure(ResultState.Action.NONE, App.getString(R.string.error))
        }
    }

    suspend fun getUploadStatus(token: String): Result<ApiReturn> {
        return callback.getResponse(
            call =
            {
                apiService.getUploadStatus(token)
            })
    }


    companion object


}
