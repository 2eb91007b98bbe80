/*
 * Runs two upload flows through UploadRepository: a thread audio upload that reports back through
 * caller callbacks, and a profile picture upload that posts its results to resultStateLiveData.
 * The picture flow is a chain of three steps: request an upload slot, send the picture bytes to
 * the returned Upload, then poll the upload status by token until it is no longer IN_PROGRESS.
 * Each step's results come back into one of the two post methods, which choose the next step from
 * the result's action and status.
 */
package com.talravan.data.upload

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.DebugFeature
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.picture.PictureHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadDataViewModel(private val context: Context, private val uploadRepository: UploadRepository) : BaseDataViewModel<Any>() {
    companion object

    /**
     * Wait in milliseconds before the next status poll; null means the next poll is the first of a
     * chain and runs at once. It is reset only when a new picture request starts.
     */
    private var uploadDelay: Long? = null

    /**
     * Collects the slot request; each collected result that is not a success carrying data calls
     * onFailure.
     */
    fun postUploadThreadAudioRequest(
        distantUserId: String,
        onSuccess: (Upload) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            uploadRepository.postUploadThreadAudioRequest(
                ResultState.Action.POST_UPLOAD_THREAD_AUDIO_REQUEST,
                distantUserId
            ).collect { result ->
                if (result.status == ResultState.Status.SUCCESS && result.data != null) {
                    onSuccess(result.data)
                } else {
                    onFailure()
                }
            }
        }
    }

    /**
     * Runs in a new IO scope rather than viewModelScope, so it is not cancelled with the view
     * model. A failure shows a notification only when the repository gave a non-empty message.
     */
    fun uploadThreadAudioFile(
        upload: Upload,
        requestBody: RequestBody,
        onSuccess: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            uploadRepository.uploadFile(
                ResultState.Action.POST_UPLOAD_AUDIO,
                upload,
                requestBody
            ).collect { result ->
                if (result.status == ResultState.Status.SUCCESS) {
                    onSuccess()
                } else {
                    if (result.errorMessage?.isNotEmpty() == true) {
                        NotificationHelper.displayNotification(result.errorMessage)
                    }
                }
            }
        }
    }

    fun postUploadProfilePictureRequest(
        userPicture: UserPicture,
        pictureConfig: PictureConfigEntity
    ) {
        viewModelScope.launch {
            val filePath: String? = userPicture.localPath
            val fileMimeType: String? = userPicture.localPictureMimeType
            // The path locates the image and the MIME type labels the request body. If either is
            // missing, the error is logged and posted instead; the exception message is the path
            // or the text null.
            if (filePath == null || fileMimeType == null) {
                handleErrorOnUploadProfilePictureRequest(Exception(userPicture.localPath.toString()))
                return@launch
            }

            // A null byte array goes to the error branch below, with the path as the exception
            // message.
            PictureHelper.getPictureByteArray(
                context,
                Uri.parse(filePath),
                pictureConfig
            )?.let { pictureByteArray ->
                val requestBody =
                    pictureByteArray.toRequestBody(fileMimeType.toMediaTypeOrNull())
                // Restarts the backoff so that this request's first status poll runs without
                // waiting.
                uploadDelay = null
                viewModelScope.launch {
                    uploadRepository.postUploadProfilePictureRequest(
                        ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST,
                        requestBody
                    ).collect { result: Result<Upload> ->
                        //The result is posted in "postViewModelUploadDataToLiveData"
                        postViewModelUploadDataToLiveData(result.getCleanedResult(), requestBody)
                    }
                }

            } ?: run {
                handleErrorOnUploadProfilePictureRequest(Exception(filePath))
            }
        }
    }

    /**
     * Logs to Crashlytics under the picture feature, tagged with this view model's toString. It
     * then posts a generic error carrying the request action, so observers receive it as a failed
     * slot request.
     */
    private suspend fun handleErrorOnUploadProfilePictureRequest(exception: Exception) {
        FirebaseCrashlyticsHelper.logError(
            DebugFeature.PICTURE,
            toString(),
            exception
        )
        postViewModelUploadPictureStatusDataToLiveData(
            Result.error(
                null,
                ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST,
                context.getString(R.string.error),
                true
            )
        )
    }

    /**
     * Sends the same request body to the slot returned by the first step; its results come back
     * with action POST_UPLOAD_PICTURE.
     */
    private fun uploadProfilePicture(
        upload: Upload,
        requestBody: RequestBody,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            uploadRepository.uploadFile(
                ResultState.Action.POST_UPLOAD_PICTURE,
                upload,
                requestBody
            ).collect { result: Result<Upload> ->
                //The result is posted in "postViewModelUploadDataToLiveData"
                postViewModelUploadDataToLiveData(result.getCleanedResult(), requestBody)
            }
        }
    }

    /**
     * Together with the status handler and getDelayedUploadStatus, this forms the polling loop.
     */
    private fun getUploadPictureStatus(uploadToken: String) {
        viewModelScope.launch {
            uploadRepository.getUploadStatus(uploadToken, ResultState.Action.GET_UPLOAD_STATUS)
                .collect { result ->
                    postViewModelUploadPictureStatusDataToLiveData(result.getCleanedResult())
                }
        }
    }

    /**
     * Success of the slot request starts the file send. Success of the send starts polling if a
     * token came back; otherwise it is posted as the final result. Any non-success result is
     * posted directly. The screen callback receives every result, including intermediate ones.
     */
    private suspend fun postViewModelUploadDataToLiveData(
        result: Result<Upload>,
        requestBody: RequestBody
    ) {
        if (result.status == ResultState.Status.SUCCESS) {
            if (result.action == ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST) {
                //Upload request accepted: send the file itself
                result.data?.let { upload ->
                    uploadProfilePicture(
                        upload,
                        requestBody
                    )
                }
            } else if (result.action == ResultState.Action.POST_UPLOAD_PICTURE) {
                //File sent: poll its processing status
                val upload: Upload? = result.data
                if ((upload != null) && (upload.token != null)) {
                    getDelayedUploadStatus(upload.token!!)
                } else {
                    resultStateLiveData.postValue(result)
                }
            }
        } else {
            resultStateLiveData.postValue(result)
        }
        updateScreenViewModel?.invoke(result)
    }

    /**
     * Polling continues only when the code equals IN_PROGRESS and a token is present. In that case
     * nothing is posted to the LiveData, while the screen callback still sees each status.
     */
    private suspend fun postViewModelUploadPictureStatusDataToLiveData(result: Result<UploadStatus>) {
        val uploadStatus: UploadStatus? = result.data
        if ((uploadStatus != null) && (uploadStatus.code != null) && (uploadStatus.code == UploadStatus.UploadStatusCode.IN_PROGRESS.code)) {
            if (uploadStatus.uploadToken != null) {
                getDelayedUploadStatus(uploadStatus.uploadToken!!)
            } else {
                resultStateLiveData.postValue(result)
            }
        } else {
            resultStateLiveData.postValue(result)
        }
        updateScreenViewModel?.invoke(result)
    }

    /**
     * Example: the first call sets 200 and polls at once; the next waits 200 ms and sets about
     * 339; the one after waits 339 ms and sets about 607.
     */
    private suspend fun getDelayedUploadStatus(uploadToken: String) {
        //First poll runs at once, each later one waits longer (delay^1.1)
        val currentDelay = uploadDelay
        if (currentDelay == null) {
            uploadDelay = 200
        } else {
            delay(currentDelay)
            uploadDelay = currentDelay.toDouble().pow(1.1).toLong()
        }
        getUploadPictureStatus(uploadToken)
    }

}
