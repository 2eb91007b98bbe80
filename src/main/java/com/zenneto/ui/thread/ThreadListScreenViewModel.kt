/*
 * Holds the thread list screen's state: one StateFlow of ThreadListState, which combines a
 * UiState, the thread data and the index of the expanded item, plus LiveData for one-shot events,
 * the latest result and the screen title. Data comes from ThreadListDataViewModel, and each of its
 * results goes through updateUI, which maps the result status to a UiState and replaces the whole
 * state. User actions either post events for the view to handle (block, filter dialog) or call
 * back into the data view model (delete, filter change). On construction it starts observing, then
 * loads threads inside the ThreadDao visibility reset.
 */
package com.zenneto.ui.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.thread.Thread
import com.zenneto.data.thread.Thread.Companion.ThreadListFilter
import com.zenneto.data.thread.ThreadDao
import com.zenneto.data.thread.ThreadRepository
import com.zenneto.data.user.UserRepository
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.UiStateExtension
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ThreadListScreenViewModel(
    private val threadRepository: ThreadRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Starts as LOADING, so the screen shows loading before the first result arrives.
     */
    private val _threadListState = MutableStateFlow(ThreadListState(UiState.Common(UiState.UiStateType.LOADING)))
    val threadListState: StateFlow<ThreadListState> = _threadListState.asStateFlow()

    private val _resultState = MutableLiveData<ResultState>()

    private val _events = MutableLiveData<Event<Events>>()

    private val _title = MutableLiveData( AumApp.getString(R.string.threads_title_all ))

    val threadListDataViewModel = ThreadListDataViewModel(threadRepository, userRepository )

    init {
        // Results go to updateUI, and the data view model is handed _events so it can post events
        // that share this screen's stream.
        threadListDataViewModel.observeData({ updateUI(it)},  _events)
         viewModelScope.launch {
             // getThreads is passed as the callback, so the first load starts only when the reset
             // invokes it.
             ThreadDao.resetThreadListVisibility  {
                 threadListDataViewModel.getThreads()
             }
        }

    }

    fun onBlockUser(index: Int) {
        // Collapses the item first if it is the expanded one; the block event is posted only when
        // every link from list to user is non-null.
        this.onThreadItemAnimation(index, true)
        _threadListState.value.threads?.list?.get(index)?.userViewModel?.user?.value?.let { user ->
            _events.postValue(Event(Events.BlockUser(user)))
        }

    }

    fun onDeleteThread(index: Int) {
        viewModelScope.launch {
            this@ThreadListScreenViewModel.onThreadItemAnimation(index, true)
            // Waits 300 ms so the collapse can play before the thread is deleted; get(index)
            // throws if the index is out of range, and that exception is recorded rather than
            // rethrown.
            delay(300)
            try {
                _threadListState.value.threads?.list?.get(index)?.userViewModel?.user?.value?.let { user ->
                    threadListDataViewModel.deleteThread(user.id)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    fun onThreadItemAnimation(index: Int, isCollapsing: Boolean) {
        val state = _threadListState.value  // Store the current state

        if (isCollapsing) {

            // A collapse applies only to the expanded index: with item 2 expanded, collapsing 3
            // leaves the state unchanged.
            if (state.expandThreadIndex == null || state.expandThreadIndex != index) {
                return
            }

            _threadListState.value = ThreadListState(
                uiState = state.uiState,
                threads = state.threads,
                expandThreadIndex = null
            )


        } else {
            // Expanding the already expanded item does nothing; expanding another index replaces
            // it, so at most one item is expanded.
            if (state.expandThreadIndex != null && state.expandThreadIndex == index) {
                return
            }




            _threadListState.value = ThreadListState(uiState = state.uiState, state.threads, index)
        }
    }

    fun onClickThreadsFilter() {
        _events.postValue(Event(Events.ClickOnThreadsFilter()))
    }

    fun toTop() {
        // Ignored while an error state is showing.
        if(UiStateExtension.isErrorType(_threadListState.value.uiState)) return

        viewModelScope.launch {
             // Keeps the threads but does not pass the expanded index.
             _threadListState.value = ThreadListState(UiState.Common(UiState.UiStateType.ANIMATE_TOP), _threadListState.value.threads )
        }
    }

    fun changeThreadsFilter(filter: Thread.Companion.ThreadListFilter) {
        // The filter is set before the reload below so that getThreads uses it; the when is an
        // exhaustive expression, so a new filter value must also be handled here.
        threadListDataViewModel.setThreadListFilter(filter)
        _title.postValue(
            when (filter) {
                ThreadListFilter.ALL -> AumApp.getString(R.string.threads_title_all)
                ThreadListFilter.NEW -> AumApp.getString(R.string.threads_title_new)
                ThreadListFilter.READ -> AumApp.getString(R.string.threads_title_read)
                ThreadListFilter.REPLIED -> AumApp.getString(R.string.threads_title_replied)
            }
        )
        threadListDataViewModel.getThreads(   emptyCache = true, isLocalResult = true)
    }

    fun updateUI(result: Result<ThreadDao.ThreadViewModelResponse>) {
        val newUiState = when (result.status) {
            // If threads are still available the state stays SUCCESS, keeping the list on screen;
            // only a null or empty list shows the COMMON error.
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                if(result.data?.list.isNullOrEmpty()) {
                    UiState.Error(UiState.ErrorUiStateType.COMMON, result.errorMessage)
                } else {
                    UiState.Common(UiState.UiStateType.SUCCESS)
                }
            }

            ResultState.Status.SUCCESS -> {
                // A success that arrives while LOADING_MORE becomes ANIMATE_BOTTOM whatever the
                // list size; otherwise an empty list gives the EMPTY error.
                val uiState = if(_threadListState.value.uiState == UiState.Common(UiState.UiStateType.LOADING_MORE))   UiState.Common(
                    UiState.UiStateType.ANIMATE_BOTTOM) else {
                    if(result.data?.list.isNullOrEmpty()) {
                        UiState.Error(UiState.ErrorUiStateType.EMPTY,  result.errorMessage)  } else {
                        UiState.Common(UiState.UiStateType.SUCCESS)
                        } }
                uiState
            }

            ResultState.Status.NEED_SUB -> {
                UiState.Error(UiState.ErrorUiStateType.NEED_SUB, result.errorMessage)
            }

            ResultState.Status.LOADING -> {
                UiState.Common(UiState.UiStateType.LOADING)
            }
            ResultState.Status.LOADING_MORE -> {
                UiState.Common(UiState.UiStateType.LOADING_MORE)
            }
            ResultState.Status.LOADING_REFRESH -> {
                UiState.Common(UiState.UiStateType.LOADING_REFRESH)
            }
        }



        // Rebuilt without expandThreadIndex, so an expanded item is not kept across results.
        _threadListState.value = ThreadListState(
            uiState = newUiState,
            threads = result.data
        )





        _resultState.postValue(result)
    }

    /**
     * This getter and the two below expose the mutable holders only as read-only LiveData.
     */
    fun getEvents(): LiveData<Event<Events>> {
        return _events
    }

    fun getResultState(): LiveData<ResultState> {
        return this._resultState
    }

    fun getTitle(): LiveData<String> {
        return this._title
    }
}
