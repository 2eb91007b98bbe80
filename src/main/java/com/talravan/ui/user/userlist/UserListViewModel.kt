package com.talravan.ui.user.userlist

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.user.User
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.ui.user.UserScreenViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A grid of members of one list type ("user_charms", "user_visits"...), loaded page by page.
 */
class UserListViewModel(private val userListRepository: UserListRepository) : BaseScreenViewModel<UserListState>() {

    /** The list's key, set by the screen that shows it before the first load. */
    var userListType: String = ""

    /**
     * The state starts as LOADING, so the loader shows before the first result arrives.
     */
    override fun provideInitialState(): UserListState = UserListState(UiState(UiState.State.LOADING))

    fun getUserList(action: ResultState.Action, forceRefresh: Boolean, uiRefresh: Boolean) {
        // Each call starts a new collection. Unlike next pages, these loads are not serialized,
        // and each result replaces the whole state.
        viewModelScope.launch {
            userListRepository.getUserList(action, userListType, forceRefresh, uiRefresh).collect { updateUI(it) }
        }
    }

    // One next page at a time: the grid's paging and UserListFragment's call after an empty hidden
    // page would each find no visible visit stored yet and each append their first page.
    private val nextLoad = Mutex()

    fun getUserListNext(action: ResultState.Action) {
        viewModelScope.launch {
            // The lock is held until the repository's flow completes, so a next page waits for the
            // previous one's last emission.
            nextLoad.withLock { userListRepository.getUserListNext(action, userListType).collect { updateUI(it) } }
        }
    }

    fun updateUI(result: Result<List<User>>) {
        // Loading results carry no users, so the list already shown stays under the loader.
        val users = result.data?.map { UserScreenViewModel(it, resultStateLiveData, eventsLiveData) } ?: _state.value.users
        val hasUsers = !users.isNullOrEmpty()
        // An error that still has users keeps the list shown instead of an error screen.
        val newUiState = when (result.status) {
            ResultState.Status.ERROR, ResultState.Status.FAILURE ->
                if (hasUsers) UiState(UiState.State.SUCCESS)
                else UiState(UiState.State.COMMON_ERROR, result.errorMessage)
            ResultState.Status.SUCCESS ->
                if (hasUsers) UiState(UiState.State.SUCCESS)
                else UiState(UiState.State.EMPTY, result.errorMessage)
            // A subscription is required, so the subscription state is shown even when users are
            // loaded.
            ResultState.Status.NEED_SUB -> UiState(UiState.State.NEED_SUB, result.errorMessage)
            ResultState.Status.LOADING -> UiState(UiState.State.LOADING)
            ResultState.Status.LOADING_MORE -> UiState(UiState.State.LOADING_MORE)
            ResultState.Status.LOADING_REFRESH -> UiState(UiState.State.LOADING_REFRESH)
        }

        // users replaces the shown list. No page is appended here.
        _state.value = UserListState(uiState = newUiState, users = users)

        // The state is set before this is posted, so an observer that reads state on this result,
        // as UserListFragment does, sees the new users. postValue delivers later on the main
        // thread and may keep only the last of several quick results.
        resultStateLiveData.postValue(result)
    }
}
