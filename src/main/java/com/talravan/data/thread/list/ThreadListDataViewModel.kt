/*
 * Loads threads from ThreadListRepository in coroutines, turns each result into one
 * ThreadListItemDataViewModel per thread, and posts it to a LiveData that observeData forwards to
 * a UI callback. getThreads starts a new load with the current threadListFilter and optional
 * pseudo, and first cancels both pending jobs. getThreadsNext loads the next page through the
 * repository. While loading or on error, the data already posted is carried into the new result,
 * so the list keeps showing its last rows. Events posted to _events are wrapped again and
 * forwarded to the screen's own LiveData.
 */
package com.talravan.data.thread.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.thread.Thread.Companion.ThreadListFilter
import com.talravan.data.user.UserRepository
import com.talravan.util.event.Event
import com.talravan.util.event.Events

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This [ViewModel] loads threads from the repositories and exposes them, with the item events, as live data.
 */
class ThreadListDataViewModel(
    private val threadListRepository: ThreadListRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The rows of the list, one data view model per thread, and whether a next page exists.
     */
    class ThreadViewModelResponse(
        val threadListItemDataViewModels: List<ThreadListItemDataViewModel>,
        val hasNext: Boolean
    )

    private val _result = MutableLiveData<Result<ThreadViewModelResponse>>()
    private val _events = MutableLiveData<Event<Events>>()

    private var threadsJob: Job? = null
    private var threadsNextJob: Job? = null

    /**
     * Read only when getThreads launches its load, so changing it has no effect until the next
     * getThreads call.
     */
    var threadListFilter: ThreadListFilter = ThreadListFilter.ALL
    var isFilterByPseudo = false
        private set

    fun observeData(
        updateUI: (Result<ThreadViewModelResponse>) -> Unit,
        threadListScreenEvents: MutableLiveData<Event<Events>>
    ) {
        this.getResult().observeForever { updateUI(it) }
        // A new Event is built from peekContent, so the screen receives content that is not yet
        // consumed, whether or not the original event was handled.
        this.getEvents().observeForever { threadListScreenEvents.postValue(Event(it.peekContent())) }
    }

    fun getThreads(
        forceRefresh: Boolean = false,
        uiRefresh: Boolean = false,
        pseudo: String? = null
    ) {

        // Set true whenever a pseudo is passed, before the load starts, so callers can read the
        // mode at once.
        isFilterByPseudo = pseudo != null

        // Cancelling both jobs keeps a slower earlier load or a pending next page from posting
        // over the new results.
        threadsJob?.cancel()
        threadsNextJob?.cancel()
        threadsJob = this.viewModelScope.launch {
            threadListRepository.getThreads(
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
        // Stored in threadsNextJob, so a later getThreads call cancels a pending next-page load.
        threadsNextJob = this.viewModelScope.launch {
            threadListRepository.getThreadsNext(ResultState.Action.GET_THREADS).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    private fun getViewModelDataFromData(
        result: Result<ThreadListRepository.ThreadListResponse>
    ): Result<ThreadViewModelResponse> {

        val threadListItemDataViewModelList = mutableListOf<ThreadListItemDataViewModel>()
        // Rows are built only for successful results; other statuses yield an empty list here.
        if (result.status == ResultState.Status.SUCCESS) {
            result.data?.threads?.forEach { thread ->
                threadListItemDataViewModelList.add(
                    ThreadListItemDataViewModel().apply { setThread(thread) }
                )
            }
        }

        val data = when (result.status) {
            ResultState.Status.SUCCESS -> {
                // A success with no threads posts null data, not an empty response.
                if (threadListItemDataViewModelList.isNotEmpty()) {
                    // If data is null, hasNext becomes false.
                    ThreadViewModelResponse(threadListItemDataViewModelList, result.data?.hasNext == true)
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
        result: Result<ThreadViewModelResponse>
    ) {
        // postValue can be called from any thread; if several posts happen before the main thread
        // runs, only the last one is delivered.
        _result.postValue(result)
    }

    fun getEvents(): LiveData<Event<Events>> = _events

    fun getResult(): LiveData<Result<ThreadViewModelResponse>> = _result
}
