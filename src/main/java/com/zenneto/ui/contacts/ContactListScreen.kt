/*
 * Shows the contact list as a spinner, an error view or an alphabetic list, depending on the UI
 * state collected from the view model's contactListState flow. ContactListScreen remembers the
 * alphabet drag offset and the alphabet's distance from the top of the screen. It hands both to
 * the loaded list, whose drag callback writes them back, so they outlive recompositions. Error
 * states become an ErrorHelper error type, which goes to ErrorView with the messages, and a click
 * there reports that type through onError.
 */
package com.zenneto.ui.contacts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.helper.error.ErrorHelper
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.composable.common.CircularProgress
import com.zenneto.ui.compose.composable.common.ErrorView
import com.zenneto.ui.compose.composable.common.VerticalAlphabeticList
import com.zenneto.ui.user.userlist.HorizontalUserItem

@Composable
fun ContactListScreen(
    contactListViewModel: ContactListViewModel,
    onError: (ErrorHelper.ErrorType) -> Unit
) {
    // Starts as null and can be set back to null by the drag callback, since that callback takes a
    // Float?.
    var alphabetRelativeDragYOffset: Float? by remember { mutableStateOf(null) }
    // Alphabet distance from top of screen
    var alphabetDistanceFromTopOfScreen: Float by remember { mutableStateOf(0f) }

    val contactListState : State<ContactListState> = contactListViewModel.contactListState.collectAsState()
    // The Error case is tested first, so the cast to UiState.Common in the next branch is only
    // reached for non-error states.
    when {
        contactListState.value.uiState is UiState.Error -> {
            ContactListScreenError(contactListState.value.uiState as UiState.Error, onError)
        }

        (contactListState.value.uiState as UiState.Common).uiStateType == UiState.UiStateType.LOADING -> {
            ContactListScreenLoading()
        }

        else -> {
            ContactListScreenLoaded(
                contactListViewModel,
                contactListState.value,
                alphabetRelativeDragYOffset,
                alphabetDistanceFromTopOfScreen,
                onAlphabetListDrag = { offset, realOffset ->
                    alphabetRelativeDragYOffset = offset
                    alphabetDistanceFromTopOfScreen = realOffset
                }
            )
        }
    }
}

@Composable
fun ContactListScreenLoading() {
    CircularProgress()
}

@Composable
fun ContactListScreenError(
    errorState: UiState.Error,
    onClick: (ErrorHelper.ErrorType) -> Unit
) {
    // For example, EMPTY maps to ERROR_TYPE_SEARCH and NEED_SUB to ERROR_TYPE_RETRY_PAYMENT, while
    // every other error kind gets ERROR_TYPE_RETRY; the chosen type's stringRes becomes
    // ErrorView's second argument.
    val retryType = when (errorState.errorUiStateType) {
        UiState.ErrorUiStateType.EMPTY -> {
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH
        }

        UiState.ErrorUiStateType.NEED_SUB -> {
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
        }

        else -> {
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY
        }
    }
    // For EMPTY the main message is null and only the no-contacts sub-message is passed. For any
    // other kind, a null errorMessage falls back to the generic error string.
    val errorMessage = if (errorState.errorUiStateType != UiState.ErrorUiStateType.EMPTY) {
        errorState.errorMessage ?: AumApp.getString(R.string.error)
    } else {
        null
    }
    val errorSubMessage = if (errorState.errorUiStateType == UiState.ErrorUiStateType.EMPTY) {
        AumApp.getString(R.string.no_contacts)
    } else {
        null
    }
    ErrorView(
        retryType,
        AumApp.getString(retryType.stringRes),
        errorMessage,
        errorSubMessage,
        errorState.errorUiStateType == UiState.ErrorUiStateType.EMPTY,
        onClick
    )
}

@Composable
fun ContactListScreenLoaded(
    contactListViewModel: ContactListViewModel,
    contactListState: ContactListState,
    alphabetRelativeDragYOffset: Float?,
    alphabetDistanceFromTopOfScreen: Float,
    onAlphabetListDrag: (Float?, Float) -> Unit
) {
    // Nothing is drawn when users or its list is null, even though the state is not loading or
    // error.
    contactListState.users?.list?.let { contacts ->
        val alphabeticIndexMap = remember(contacts) {
            // The index map is rebuilt only when contacts no longer equals the previous key, not
            // on each recomposition caused by a drag.
            contactListViewModel.getAlphabeticalIndexMap(contacts)
        }
        VerticalAlphabeticList(
            mainList = { listState ->
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    // Both click and long click call onClickOnUser on the item's view model; a
                    // null user makes every value passed to the item null.
                    items(count = contacts.size) {
                        contacts[it].let { userViewModel ->
                            HorizontalUserItem(
                                userViewModel.user.value?.coverSmall,
                                userViewModel.user.value?.summary?.online,
                                userViewModel.user.value?.summary?.pseudo,
                                userViewModel.user.value?.summary?.contactInfo,
                                onClick = { userViewModel.onClickOnUser() },
                                onLongClick = { userViewModel.onClickOnUser() })
                        }
                    }
                }
            },
            alphabeticIndexMap = alphabeticIndexMap,
            alphabetRelativeDragYOffset = alphabetRelativeDragYOffset,
            alphabetDistanceFromTopOfScreen = alphabetDistanceFromTopOfScreen,
            onAlphabetListDrag = onAlphabetListDrag,
        )
    }
}
