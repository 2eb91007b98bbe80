package com.talravan.ui.thread

import android.content.Context
import androidx.lifecycle.viewModelScope

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.download.DownloadRepository
import com.talravan.data.report.ReportReasonRepository
import com.talravan.data.thread.Thread
import com.talravan.data.thread.ThreadDataViewModel
import com.talravan.data.thread.ThreadRepository
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.UserRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

import kotlinx.coroutines.launch

/**
 * One conversation: its data view model holds the thread (the binding shows its member), this
 * view model turns each result into a [ThreadState] and sends what the member writes.
 */
class ThreadScreenViewModel(
    context: Context,
    private val threadRepository: ThreadRepository,
    private val uploadRepository: UploadRepository,
    private val userRepository: UserRepository,
    private val downloadRepository: DownloadRepository,
    private val reportReasonRepository: ReportReasonRepository
) : BaseScreenViewModel<ThreadState>() {

    val threadDataViewModel = ThreadDataViewModel(context, threadRepository, uploadRepository, userRepository)

    // The member written to, from the screen's "ID" argument
    var distantUserId: String? = null
        private set

    override fun provideInitialState(): ThreadState = ThreadState(UiState(UiState.State.LOADING))

    init {
        threadDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        threadDataViewModel.setUpdateScreenViewModel { updateUI(it) }
    }

    fun getThread(userId: String) {
        distantUserId = userId
        threadDataViewModel.getThread(userId)
    }

    /**
     * Blank text is not sent.
     */
    fun postThreadMessage(message: String) {
        val userId = distantUserId ?: return
        if (message.isBlank()) return
        threadDataViewModel.postThreadMessage(userId, message.trim())
    }

    /**
     * The member is blocked, then the thread is read again to show its new state.
     */
    fun blockUser() {
        val user = threadDataViewModel.data.value?.user ?: return
        viewModelScope.launch {
            userRepository.blockUser(user).collect {
                resultStateLiveData.postValue(it)
                if (it.status == ResultState.Status.SUCCESS) distantUserId?.let { id -> threadDataViewModel.getThread(id) }
            }
        }
    }

    fun updateUI(result: Result<Thread>) {
        val thread = result.data ?: threadDataViewModel.data.value
        val messages = thread?.messages?.sortedBy { it.date }.orEmpty()
        val uiState = when (result.status.type) {
            ResultState.StatusType.TYPE_LOADER ->
                if (messages.isEmpty()) UiState(UiState.State.LOADING) else UiState(UiState.State.SUCCESS)
            ResultState.StatusType.TYPE_SUCCESS -> UiState(UiState.State.SUCCESS)
            ResultState.StatusType.TYPE_ERROR ->
                if (result.status == ResultState.Status.NEED_SUB) UiState(UiState.State.NEED_SUB, result.errorMessage)
                else if (messages.isEmpty()) UiState(UiState.State.COMMON_ERROR, result.errorMessage)
                else UiState(UiState.State.SUCCESS)
        }
        _state.value = ThreadState(uiState, messages, thread?.user?.canThread() == true)
    }
}
