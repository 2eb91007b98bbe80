/*
 * Renders the home tab from the view model's state flow, choosing between an error view, a
 * progress spinner and a grid of product items. HomeScreen only reads the collected state and
 * delegates. The loaded grid reloads the account and products on pull-to-refresh, asks for the
 * next page at the list end, and shows an optional reminder header. Error states are mapped to an
 * error type, and the error button hands that choice back through onError.
 */
package com.talravan.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.reminder.Reminder
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.composable.common.ErrorView
import com.talravan.ui.compose.composable.common.VerticalGridWithRefresh
import com.talravan.ui.reminder.ReminderItem
import com.talravan.util.ui.UIUtils

@Composable
fun HomeScreen(
    homeScreenViewModel: HomeScreenViewModel,
    onError: (ErrorHelper.ErrorType) -> Unit,
) {
    // Collecting as state makes this composable recompose on each new HomeState the view model
    // emits.
    val state = homeScreenViewModel.state.collectAsState()
    // The ERROR check uses the state's type, so any state of that type takes the error branch
    // before LOADING is tested.
    when(state.value.uiState.state.type) {
        //Error
        UiState.Type.ERROR -> HomeScreenError(state.value.uiState) { onError(it) }
        else -> {
            if(state.value.uiState.state == UiState.State.LOADING) {
                HomeLoading()
            }else {
                HomeScreenLoaded(homeScreenViewModel, state.value)
            }
        }
    }
}

@Composable
fun HomeScreenLoaded(
    model: HomeScreenViewModel,
    homeState: HomeState
) {
    // With no home data or product list nothing is drawn at all, not even the reminder header.
    val list = homeState.home?.products ?: return
    // Read once per composition and shared by every item's charm handler.
    val userListType = model.homeDataViewModel.getUserListType()
    // Pull-to-refresh reloads the account from the API with product scans, then reloads products
    // for the current search type.
    VerticalGridWithRefresh(
        state = homeState.uiState,
        onRefreshCallback = {
            model.data?.account?.getAccount(
                storeCache = true,
                scanProducts = true,
                scanExtraProducts = true,
                ignoreLike = true,
                fromNotification = false,
                fromApi = true,
                origin = ResultState.Action.GET_ACCOUNT_TRIGGER
            )
            model.homeDataViewModel.getProductsByCurrentSearchType(true, true)
        },
        onGetNextList = {
            model.homeDataViewModel.getProductsNext()
        },
        content = { gridState ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (UIUtils.isTablet()) 4 else 2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
            ) {
                // Each product gets new user, charm and thread click handlers on every
                // composition.
                items(
                    items = list,
                    itemContent = { user ->
                        UserItem(
                            user,
                            OnUserClick(user),
                            OnCharmClick(user, userListType),
                            OnThreadClick(user),
                        )
                    }
                )
            }
        },
        header = {
            homeState.reminder?.let { reminder ->
                ReminderItem(
                    reminder.lottieRes,
                    reminder.title,
                    reminder.description,
                ) {
                    // Reports the click with the HOME origin.
                    reminder.onClick(Reminder.ReminderOrigin.HOME)
                }
            }
        }
    )
}

@Composable
fun HomeLoading() {
    CircularProgress()
}

@Composable
fun HomeScreenError(
    state: UiState,
    onError: (ErrorHelper.ErrorType) -> Unit,
) {
    // NEED_SUB maps to a payment retry, EMPTY to a search prompt and any other state to a plain
    // retry; the type also picks the button label.
    val errorType = when(state.state) {
        UiState.State.NEED_SUB -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
        UiState.State.EMPTY -> ErrorHelper.ErrorType.ERROR_TYPE_SEARCH
        else -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY
    }
    // A non-null errorMessage wins; otherwise EMPTY shows the no-results text and any other state
    // the generic error text.
    ErrorView(
        errorType = errorType,
        errorTitle = state.errorMessage
            ?: App.getString(if (state.state == UiState.State.EMPTY) R.string.no_results_search else R.string.error),
        errorButtonText = App.getString(errorType.stringRes),
        onButtonClick = onError
    )
}
