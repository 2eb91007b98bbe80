package com.zenneto.ui.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.thread.Thread.Companion.ThreadListFilter
import com.zenneto.data.thread.ThreadDao
import com.zenneto.data.thread.ThreadRepository
import com.zenneto.data.user.User
import com.zenneto.data.user.UserRepository
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This [ViewModel] loads threads from the repositories and exposes them, with the item events, as live data.
 */
class ThreadListDataViewModel(
    private val threadRepository: ThreadRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _result = MutableLiveData<Result<ThreadDao.ThreadViewModelResponse>>()
    private val _events = MutableLiveData<Event<Events>>()

    private var threadsJob: Job? = null

    var threadListFilter: ThreadListFilter = ThreadListFilter.ALL
    var isFilterByPseudo = false
        private set

    fun observeData(
        updateUI: (Result<ThreadDao.ThreadViewModelResponse>) -> Unit,
        threadListScreenEvents: MutableLiveData<Event<Events>>
    ) {
        // observeForever is not lifecycle-bound, so these observers stay registered until removed
        // explicitly.
        this.getResult().observeForever { updateUI(it) }
        // Re-wraps the content in a fresh Event via peekContent, so forwarding does not consume it
        // and the screen receives its own unhandled event.
        this.getEvents().observeForever { threadListScreenEvents.postValue(Event(it.peekContent())) }
    }

    fun getThreads(
        forceRefresh: Boolean = false,
        uiRefresh: Boolean = false,
        pseudo: String? = null
    ) {

        // Set before the load starts, so it reflects the latest request even if that request is
        // later cancelled.
        isFilterByPseudo = pseudo != null

        // Cancels any earlier load so results from a previous filter or pseudo cannot overwrite
        // the new list.
        threadsJob?.cancel()
        threadsJob = this.viewModelScope.launch {
            threadRepository.getThreads(
                action = ResultState.Action.GET_THREADS,
                forceRefresh = forceRefresh,
                uiRefresh = uiRefresh,
                threadListFilter = threadListFilter,
                pseudo = pseudo
            ).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    fun getThreadsNext() {
        // Not stored in threadsJob, so a later getThreads call does not cancel a pending next-page
        // load.
        this.viewModelScope.launch {
            threadRepository.getThreadsNext(ResultState.Action.GET_THREADS).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    fun blockUser(
        user: User
    ) {
        this.viewModelScope.launch {
            userRepository.blockUserAndGetAllThreads(
                action = ResultState.Action.BLOCK_USER,
                userId = user.id
            ).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    /**
     * Suspending, so the caller's scope owns this work rather than viewModelScope.
     */
    suspend fun deleteThread(
        userId: Long
    ) {
        threadRepository.deleteThread(
            action = ResultState.Action.DELETE_THREAD,
            userId = userId
        ).collect {
            postViewModelDataToLiveData(getViewModelDataFromData(it))
        }
    }

    private fun getViewModelDataFromData(
        result: Result<ThreadDao.ThreadResponse>
    ): Result<ThreadDao.ThreadViewModelResponse> {

        val threadItemScreenViewModelList = mutableListOf<ThreadItemScreenViewModel>()
        // Item view models are built only on success; other statuses reuse the previous data
        // below.
        if (result.status == ResultState.Status.SUCCESS) {
            result.data?.orderList?.forEach { thread ->
                threadItemScreenViewModelList.add(
                    ThreadItemScreenViewModel(
                        events = _events,
                        thread = thread
                    )
                )
            }
        }

        // A successful result with no threads yields null data, not an empty response.
        val data = when (result.status) {
            ResultState.Status.SUCCESS -> {
                if (threadItemScreenViewModelList.isNotEmpty()) {
                    ThreadDao.ThreadViewModelResponse(threadItemScreenViewModelList)
                }
                else {
                    null
                }
            }
            else -> {
                // Keep the previously posted data while loading or on error
                _result.value?.data
            }
        }

        return result.updateAndRetrieve(data = data)
    }

    private fun postViewModelDataToLiveData(
        result: Result<ThreadDao.ThreadViewModelResponse>
    ) {
        // postValue allows calls from any thread; several posts before the main thread runs keep
        // only the last.
        _result.postValue(result)
    }

    fun getEvents(): LiveData<Event<Events>> = _events

    fun getResult(): LiveData<Result<ThreadDao.ThreadViewModelResponse>> = _result
}
