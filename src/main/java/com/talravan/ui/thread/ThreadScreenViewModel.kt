/*
 * Drives one conversation screen. getThread stores the other member's id and passes it to
 * threadDataViewModel, whose results come back via the callback set in init to updateUI, which
 * rebuilds the whole ThreadState each time. Sending text, recording audio, paging, blocking and
 * reporting all need either that stored id or the loaded thread's user, so each returns quietly
 * when they are missing. Playing an audio message asks threadMessageScreenViewModel for its file,
 * and the init callback plays it once the download succeeds.
 */
package com.talravan.ui.thread

import android.content.Context
import androidx.lifecycle.viewModelScope

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.download.DownloadRepository
import com.talravan.data.report.ReportReason
import com.talravan.data.report.ReportReasonRepository
import com.talravan.data.thread.Thread
import com.talravan.data.thread.ThreadDataViewModel
import com.talravan.data.thread.ThreadRepository
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.helper.SoundHelper
import com.talravan.helper.thread.audio.AudioRecorderHelper
import com.talravan.ui.thread.message.ThreadMessageScreenViewModel
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.UserRepository
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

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

    // The audio messages' files, played once they are here
    val threadMessageScreenViewModel = ThreadMessageScreenViewModel(downloadRepository)

    // The member written to, from the screen's "ID" argument
    var distantUserId: String? = null
        /**
         * Only getThread sets it; until then getThreadNext, postThreadMessage and onRecordAudio do
         * nothing.
         */
        private set

    /**
     * The screen shows loading until the first result reaches updateUI.
     */
    override fun provideInitialState(): ThreadState = ThreadState(UiState(UiState.State.LOADING))

    init {
        threadDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        threadDataViewModel.setUpdateScreenViewModel { updateUI(it) }
        // Loading and error results, and successful results without a path, are ignored; only a
        // finished download is played.
        threadMessageScreenViewModel.threadMessageDataViewModel.setUpdateScreenViewModel { result ->
            if (result.status == ResultState.Status.SUCCESS) result.data?.path?.let { SoundHelper.playAudioFile(it) }
        }
    }

    /**
     * The id is stored before the fetch so paging, sending and the reload after a block all target
     * this member.
     */
    fun getThread(userId: String) {
        distantUserId = userId
        threadDataViewModel.getThread(userId)
    }

    fun getThreadNext() {
        distantUserId?.let { threadDataViewModel.getThreadNext(it) }
    }

    /**
     * Blank text is not sent.
     */
    fun postThreadMessage(message: String) {
        val userId = distantUserId ?: return
        // The blank check runs on the untrimmed text: "   " is dropped, while " hi " is sent as
        // "hi".
        if (message.isBlank()) return
        threadDataViewModel.postThreadMessage(userId, message.trim())
    }

    /**
     * The record button: a first press starts recording, the next one stops it and sends the
     * voice message.
     */
    fun onRecordAudio() {
        // With no member set, the button does nothing at all, not even start a recording.
        val userId = distantUserId ?: return
        // The recording state lives in AudioRecorderHelper, so each press toggles it: start, then
        // stop and send.
        if (!AudioRecorderHelper.isRecording) {
            AudioRecorderHelper.startRecording()
            return
        }
        // If stopping gives no duration or no file, the recording has still ended but nothing is
        // sent.
        val duration = AudioRecorderHelper.stopRecording() ?: return
        val file = AudioRecorderHelper.getRecordedFile() ?: return
        // The file goes out as the request body with type audio/aac, together with the recorded
        // duration.
        threadDataViewModel.postThreadAudio(userId, file.asRequestBody("audio/aac".toMediaType()), duration)
    }

    fun playAudio(message: ThreadMessage) {
        threadMessageScreenViewModel.getAudio(message)
    }

    /**
     * The member is blocked, then the thread is read again to show its new state.
     */
    fun blockUser() {
        // Needs the user of a loaded thread; before the first load the call has no effect.
        val user = threadDataViewModel.data.value?.user ?: return
        viewModelScope.launch {
            userRepository.blockUser(user).collect {
                resultStateLiveData.postValue(it)
                // Every emitted result is posted for the screen; only success reloads the thread,
                // so the block shows at once.
                if (it.status == ResultState.Status.SUCCESS) distantUserId?.let { id -> threadDataViewModel.getThread(id) }
            }
        }
    }

    /**
     * The reasons to report a member, for the member to choose one.
     */
    fun getReportReasons(onReasons: (List<ReportReason>) -> Unit) {
        viewModelScope.launch {
            // onReasons runs only for a successful, non-empty list; a failure or an empty list
            // never calls it.
            reportReasonRepository.getReportReasons(ResultState.Action.GET_REPORT_REASONS).collect { result ->
                if (result.status == ResultState.Status.SUCCESS) result.data?.takeIf { it.isNotEmpty() }?.let(onReasons)
            }
        }
    }

    fun reportUser(reportReasonId: Long) {
        // Unlike blockUser, a report only posts its results and does not reload the thread.
        val user = threadDataViewModel.data.value?.user ?: return
        viewModelScope.launch {
            userRepository.reportUser(
                user, reportReasonId, BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE.type, BiTrackerHelper.SourceValue.CLICK.value)
            ).collect { resultStateLiveData.postValue(it) }
        }
    }

    fun updateUI(result: Result<Thread>) {
        // Results without data, such as loading or error, fall back to the thread already held so
        // its messages stay shown.
        val thread = result.data ?: threadDataViewModel.data.value
        // Ties on date are broken by id: (date 5, id 9), (date 5, id 3), (date 2, id 7) gives ids
        // 7, 3, 9.
        val messages = thread?.messages?.sortedWith(compareBy({ it.date }, { it.id })).orEmpty()
        val uiState = when (result.status.type) {
            // A reload while messages are shown keeps SUCCESS instead of replacing them with a
            // loader.
            ResultState.StatusType.TYPE_LOADER ->
                if (messages.isEmpty()) UiState(UiState.State.LOADING) else UiState(UiState.State.SUCCESS)
            ResultState.StatusType.TYPE_SUCCESS -> UiState(UiState.State.SUCCESS)
            // NEED_SUB wins even when messages exist; any other error over existing messages keeps
            // them shown as SUCCESS.
            ResultState.StatusType.TYPE_ERROR ->
                if (result.status == ResultState.Status.NEED_SUB) UiState(UiState.State.NEED_SUB, result.errorMessage)
                else if (messages.isEmpty()) UiState(UiState.State.COMMON_ERROR, result.errorMessage)
                else UiState(UiState.State.SUCCESS)
        }
        // canAudio needs all three: the member can be written to, the thread allows audio, and the
        // audio module is enabled; hasNext is true whenever nextUrl is present.
        _state.value = ThreadState(
            uiState,
            messages,
            thread?.user?.canThread() == true,
            thread?.messagesDraft?.sortedBy { it.date }.orEmpty(),
            thread?.nextUrl != null,
            thread?.user?.canThread() == true && thread?.authorizationAudio == true && ApplicationDao.isModuleThreadAudioEnabled()
        )
    }
}
