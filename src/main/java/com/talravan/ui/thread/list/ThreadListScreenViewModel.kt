package com.talravan.ui.thread.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.thread.Thread.Companion.ThreadListFilter
import com.talravan.data.thread.list.ThreadListDataViewModel
import com.talravan.data.thread.list.ThreadListRepository
import com.talravan.data.user.User
import com.talravan.data.user.UserRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.util.event.Event

import kotlinx.coroutines.launch

/**
 * The conversation list screen: it turns the results of its data view model into a
 * [ThreadListState], keeps the one row swiped open, and posts the filter, block and row clicks as
 * events.
 */
class ThreadListScreenViewModel(
    private val threadListRepository: ThreadListRepository,
    private val userRepository: UserRepository
) : BaseScreenViewModel<ThreadListState>() {

    /**
     * Set with postValue in changeThreadsFilter, so a new title reaches observers on the main
     * thread.
     */
    private val _title = MutableLiveData(App.getString(R.string.threads_title_all))

    val threadListDataViewModel = ThreadListDataViewModel(threadListRepository, userRepository)

    override fun provideInitialState(): ThreadListState = ThreadListState(UiState(UiState.State.LOADING))

    /**
     * The observer is attached before the first fetch so the first result reaches updateUI.
     */
    init {
        threadListDataViewModel.observeData({ updateUI(it) }, eventsLiveData)
        threadListDataViewModel.getThreads()
    }

    fun onBlockUser(index: Int) {
        // The row is collapsed even when no block event follows.
        onThreadItemAnimation(index, true)
        // A row past the list end, or a thread without user, posts no event.
        _state.value.threads?.getOrNull(index)?.data?.user?.let { user ->
            eventsLiveData.postValue(Event(BlockUser(user)))
        }
    }

    /**
     * Runs after the member confirmed the block: the thread list is read again once the server
     * answered.
     */
    fun blockUser(user: User) {
        viewModelScope.launch {
            // Every result is posted. Only a success forces a fresh read of the list.
            userRepository.blockUser(user).collect {
                resultStateLiveData.postValue(it)
                if (it.status == ResultState.Status.SUCCESS) {
                    threadListDataViewModel.getThreads(forceRefresh = true)
                }
            }
        }
    }

    /**
     * Only one thread is expanded at a time. Collapsing acts only on the currently expanded index,
     * and expanding an already expanded index does nothing.
     */
    fun onThreadItemAnimation(index: Int, isCollapsing: Boolean) {
        val state = _state.value
        if (isCollapsing) {
            // Collapsing a row that is not the expanded one does nothing: with 2 expanded,
            // collapsing 3 leaves 2 open.
            if (state.expandThreadIndex == null || state.expandThreadIndex != index) return
            _state.value = state.copy(expandThreadIndex = null)
        } else {
            if (state.expandThreadIndex == index) return
            // Expanding another row replaces the index, so the row open before closes.
            _state.value = state.copy(expandThreadIndex = index)
        }
    }

    fun onClickThreadsFilter() {
        eventsLiveData.postValue(Event(ClickOnThreadsFilter()))
    }

    /**
     * Tapping the tab of the list shown: the list is read again from the top, unless an error is
     * shown.
     */
    fun toTop() {
        // While the error view shows, tapping the tab does not refresh.
        if (_state.value.uiState.isErrorType()) return
        threadListDataViewModel.getThreads(uiRefresh = true)
    }

    fun changeThreadsFilter(filter: ThreadListFilter) {
        // The filter is set before the fetch below so that the fetch uses it.
        threadListDataViewModel.threadListFilter = filter
        _title.postValue(
            when (filter) {
                ThreadListFilter.ALL -> App.getString(R.string.threads_title_all)
                ThreadListFilter.NEW -> App.getString(R.string.threads_title_new)
                ThreadListFilter.READ -> App.getString(R.string.threads_title_read)
                ThreadListFilter.REPLIED -> App.getString(R.string.threads_title_replied)
            }
        )
        threadListDataViewModel.getThreads()
    }

    fun updateUI(result: Result<ThreadListDataViewModel.ThreadViewModelResponse>) {
        // Null data and an empty list both count as no threads.
        val hasThreads = !result.data?.threadListItemDataViewModels.isNullOrEmpty()
        // An error that still carries threads keeps the list shown instead of an error screen.
        val newUiState = when (result.status) {
            ResultState.Status.ERROR, ResultState.Status.FAILURE ->
                if (hasThreads) UiState(UiState.State.SUCCESS)
                else UiState(UiState.State.COMMON_ERROR, result.errorMessage)
            ResultState.Status.SUCCESS ->
                if (hasThreads) UiState(UiState.State.SUCCESS)
                else UiState(UiState.State.EMPTY, result.errorMessage)
            // NEED_SUB replaces the list even when threads are present.
            ResultState.Status.NEED_SUB -> UiState(UiState.State.NEED_SUB, result.errorMessage)
            ResultState.Status.LOADING -> UiState(UiState.State.LOADING)
            ResultState.Status.LOADING_MORE -> UiState(UiState.State.LOADING_MORE)
            ResultState.Status.LOADING_REFRESH -> UiState(UiState.State.LOADING_REFRESH)
        }

        // Every result replaces the whole state, so an expanded thread collapses.
        _state.value = ThreadListState(
            uiState = newUiState,
            threads = result.data?.threadListItemDataViewModels?.map { itemDataViewModel ->
                ThreadListItemScreenViewModel().apply {
                    threadListItemDataViewModel = itemDataViewModel
                    eventsLiveData = this@ThreadListScreenViewModel.eventsLiveData
                }
            }
        )

        // The raw result is also posted for the result observers.
        resultStateLiveData.postValue(result)
    }

    fun getTitle(): LiveData<String> = _title
}
