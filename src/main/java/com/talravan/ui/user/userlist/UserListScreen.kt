/*
 * Renders a user list from the view model's collected state as an error view, a progress spinner
 * or a refreshable grid of loaded users. Refresh and next-page requests call back into the view
 * model with the screen's action, and the error view reports through onError.
 */
package com.talravan.ui.user.userlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.composable.common.ErrorView
import com.talravan.ui.compose.composable.common.VerticalGridWithRefresh
import com.talravan.util.ui.UIUtils

@Composable
fun UserListScreen(
    userListViewModel: UserListViewModel,
    action: ResultState.Action,
    onError: (ErrorHelper.ErrorType) -> Unit,
) {
    val state = userListViewModel.state.collectAsState()
    // Branches on the state's type first, so every ERROR-typed state reaches the error view before
    // LOADING is checked.
    when (state.value.uiState.state.type) {
        UiState.Type.ERROR -> {
            UserListError(state.value.uiState, userListViewModel.userListType, onError)
        }

        else -> {
            if (state.value.uiState.state == UiState.State.LOADING) {
                UserListLoading()
            } else {
                UserListLoaded(userListViewModel, state.value, action)
            }
        }
    }
}

@Composable
fun UserListLoaded(model: UserListViewModel, state: UserListState, action: ResultState.Action) {
    // Nothing is drawn when users is null, even though the state is neither an error nor loading.
    val productList = state.users ?: return
    val userListType = model.userListType
    VerticalGridWithRefresh(
        state.uiState,
        {
            // The user_visits list always refreshes with GET_USER_FILTER_HIDDEN_CLEAN_CACHE, while
            // every other list refreshes with the screen's own action.
            model.getUserList(
                if (model.userListType == "user_visits")
                    ResultState.Action.GET_USER_FILTER_HIDDEN_CLEAN_CACHE
                else
                    action,
                true,
                true
            )
        },
        {
            model.getUserListNext(action)
        }
    ){
        val columns = if(UIUtils.isTablet()){
            4
        } else {
            2
        }

        // One cell per user, using the scroll state handed in by VerticalGridWithRefresh, with
        // four cells per row on a tablet and two otherwise.
        LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxSize(), state = it){
            items(productList.size, contentType = { null }, itemContent = UserListItemContent(productList, userListType))
        }
    }
}

@Composable
fun UserListLoading() {
    CircularProgress()
}

@Composable
fun UserListError(state: UiState, userListType: String, onError: (ErrorHelper.ErrorType) -> Unit) {
    // NEED_SUB maps to the retry-payment error, EMPTY to the search error, and any other error
    // state to a plain retry.
    val type = when {
        state.state == UiState.State.NEED_SUB -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
        state.state == UiState.State.EMPTY -> ErrorHelper.ErrorType.ERROR_TYPE_SEARCH
        else -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY
    }

    // An empty list gets a text chosen by list type, so user_charms shows no_charms_processed.
    // Other errors show the state's message, or the generic error string when it is null.
    val message = if (state.state == UiState.State.EMPTY)
        App.getString(
            when (userListType) {
                "user_charms" -> R.string.no_charms_processed
                "user_visits" -> R.string.no_visits
                else -> R.string.no_results_search
            }
        )
        else
            state.errorMessage ?: App.getString(R.string.error)

    ErrorView(type, message, App.getString(type.stringRes), onError)
}
