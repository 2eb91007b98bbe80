/*
 * Each public call launches a coroutine in viewModelScope and collects a ThreadRepository flow.
 * Every emitted Result goes to updateLiveData, which publishes the data, the state and the
 * optional screen callback. Text and audio sends both end in postDraft, so they share the
 * repository's draft storage and retry worker. Audio first goes through uploadDataViewModel, and
 * its draft is only posted from that upload's success path.
 */
package com.talravan.data.thread

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.data.upload.UploadDataViewModel
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.UserRepository
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * This view model holds one conversation: it loads it, sends text and audio messages and sends
 * again the drafts left pending.
 */
class ThreadDataViewModel(
    context: Context,
    private val threadRepository: ThreadRepository,
    private val uploadRepository: UploadRepository,
    private val userRepository: UserRepository
) : BaseDataViewModel<Thread>() {

    /**
     * Created here from the constructor's context and uploadRepository; postThreadAudio drives its
     * upload request and file upload.
     */
    val uploadDataViewModel: UploadDataViewModel = UploadDataViewModel(context, uploadRepository)

    fun getThread(distantUserId: String) {
        viewModelScope.launch {
            threadRepository.getThread(distantUserId, ResultState.Action.GET_THREAD).collect {
                updateLiveData(it)
            }
        }
    }

    fun getThreadNext(distantUserId: String) {
        viewModelScope.launch {
            // A non-numeric id falls back to thread id 0. When the stored thread has no nextUrl,
            // the repository's flow ends without emitting, and updateLiveData is never called.
            threadRepository.getThreadNext(distantUserId.toLongOrNull() ?: 0, ResultState.Action.GET_THREAD).collect {
                updateLiveData(it)
            }
        }
    }

    fun postThreadMessage(distantUserId: String, message: String) {
        // sender is the current account's id, or null when AccountDao has none. The draft's
        // constructor derives threadId from distantUserId and takes its id from System.nanoTime().
        postDraft(
            ThreadMessageDraft(
                recipientIds = distantUserId,
                sender = AccountDao.get()?.id,
                message = message,
                type = ThreadRepository.TYPE_MAIL
            )
        )
    }

    /**
     * Uploads an audio message's file, then sends the message naming the upload.
     */
    fun postThreadAudio(distantUserId: String, requestBody: RequestBody, duration: Int) {
        // onFailure does nothing, so when the upload request fails no draft is stored or sent and
        // nothing here is published.
        uploadDataViewModel.postUploadThreadAudioRequest(
            distantUserId,
            onSuccess = { upload ->
                uploadDataViewModel.uploadThreadAudioFile(upload, requestBody) {
                    // The draft is built only once uploadThreadAudioFile calls back, so it is
                    // never stored before the file upload has run.
                    postDraft(
                        ThreadMessageDraft(
                            recipientIds = distantUserId,
                            sender = AccountDao.get()?.id,
                            message = null,
                            type = ThreadRepository.TYPE_AUDIO
                        ).apply {
                            // ThreadRepository sends audio drafts through postThreadFile with this
                            // token and duration instead of a message text.
                            token = upload.token
                            this.duration = duration
                        }
                    )
                }
            },
            onFailure = {}
        )
    }

    /**
     * Resends the oldest draft left pending after a failed send. The repository's flow emits
     * nothing when no draft is pending.
     */
    fun postPendingMessageDraft() {
        viewModelScope.launch {
            threadRepository.postPendingMessageDraft(ResultState.Action.POST_THREAD_MESSAGE).collect {
                updateLiveData(it)
            }
        }
    }

    private fun postDraft(draft: ThreadMessageDraft) {
        viewModelScope.launch {
            threadRepository.postThreadMessage(draft, ResultState.Action.POST_THREAD_MESSAGE).collect {
                updateLiveData(it)
            }
        }
    }

    /**
     * Data is posted only when present, so loading and error results keep the last thread shown
     * while resultStateLiveData still changes.
     */
    private fun updateLiveData(result: Result<Thread>) {
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
    }
}
