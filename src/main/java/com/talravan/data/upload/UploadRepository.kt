/*
 * Each method reads from UploadDataSource on Dispatchers.IO and turns its Result<ApiReturn> into a
 * typed Result; both request methods share parseUpload. A caller first gets an Upload from a
 * request method and passes it to uploadFile with the file body. It then asks getUploadStatus with
 * the upload's token. Nothing is held between calls; the Upload object carries the state from one
 * step to the next.
 */
package com.talravan.data.upload

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.picture.PictureEditRepository
import com.talravan.helper.parser.Parser.parseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Uploads in three steps: a request that gives where to send the file (Upload), the file itself,
 * then the server's processing status (UploadStatus), asked again while in progress.
 */
class UploadRepository(private val uploadDataSource: UploadDataSource) {

    /**
     * No loading state is emitted here. The parsed request result and the body go to
     * checkPictureWeightBeforeSending, and its emissions are forwarded as they are.
     */
    suspend fun postUploadProfilePictureRequest(action: ResultState.Action, body: RequestBody): Flow<Result<Upload>> = flow {
        val result = parseUpload(uploadDataSource.postUploadRequest(PATH_PROFILE_PICTURE, CONTENT_TYPE_PICTURE), action)
        emitAll(
            PictureEditRepository.checkPictureWeightBeforeSending(
                action,
                body,
                "picture too heavy for upload",
                result
            )
        )
    }.flowOn(Dispatchers.IO)

    suspend fun postUploadThreadAudioRequest(action: ResultState.Action, distantUserId: String): Flow<Result<Upload>> = flow {
        emit(Result.loading(action = action))
        // The upload path names the other member, for example "thread/42" for distantUserId "42",
        // with content type audio/mp4.
        emit(parseUpload(uploadDataSource.postUploadRequest("thread/$distantUserId", CONTENT_TYPE_AUDIO), action))
    }.flowOn(Dispatchers.IO)

    suspend fun uploadFile(action: ResultState.Action, upload: Upload, body: RequestBody): Flow<Result<Upload>> = flow {
        // The Upload passed in is carried into the result, so the caller keeps its token and url
        // after the file is sent.
        emit(uploadDataSource.uploadFile(upload, body).updateAndRetrieve(upload, action))
    }.flowOn(Dispatchers.IO)

    suspend fun getUploadStatus(token: String, action: ResultState.Action): Flow<Result<UploadStatus>> = flow {
        val result = uploadDataSource.getUploadStatus(token)
        emit(
            when (result.status) {
                // The status is read from the answer's first item only, parsed as an "upload"
                // resource.
                ResultState.Status.SUCCESS -> Result.success(
                    result.data?.firstItem.parseObject("upload") { UploadStatus.fromJson(it) },
                    action = action
                )
                else -> result.updateAndRetrieve(action = action)
            }
        )
    }.flowOn(Dispatchers.IO)

    private fun parseUpload(result: Result<ApiReturn>, action: ResultState.Action): Result<Upload> =
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                val upload = result.data?.firstItem.parseObject("upload") { Upload(it) }
                // A parsed upload with an empty url becomes an error carrying the answer's HTTP
                // status code, because uploadFile would have nowhere to send the file.
                if (upload != null && upload.url.isNotEmpty()) Result.success(upload, action = action)
                else Result.error(result.httpStatusCode, action, null)
            }
            else -> result.updateAndRetrieve(action = action)
        }

    companion object {
        const val PATH_PROFILE_PICTURE = "profile/picture"
        const val CONTENT_TYPE_PICTURE = "image/jpg"
        const val CONTENT_TYPE_AUDIO = "audio/mp4"
    }
}
