/*
 * Renders the thread list screen from the state flow of a ThreadListScreenViewModel and shows an
 * error view, a progress spinner or a swipeable list of conversations. ThreadListScreen collects
 * threadListState and branches on its UiState. Errors go to ThreadListScreenError, which works out
 * an ErrorType, a body and a footer and passes clicks on to onError. Loading shows
 * CircularProgress, and every other common state goes to ThreadListScreenLoaded. The loaded list
 * sends refresh and paging to threadListDataViewModel, and each row sends delete, block and expand
 * or collapse events back to the screen view model by row index.
 */
package com.zenneto.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talravan.extension.IntExtension.dpToPx
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.helper.error.ErrorHelper.ErrorType
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.composable.common.CircularProgress
import com.zenneto.ui.compose.composable.common.DraggableCard
import com.zenneto.ui.compose.composable.common.ErrorView
import com.zenneto.ui.compose.composable.common.VerticalListWithRefresh
import com.zenneto.ui.compose.theme.AppTheme
import com.zenneto.ui.user.userlist.HorizontalUserItem

@Composable
fun ThreadListScreen(
    threadListScreenViewModel: ThreadListScreenViewModel,
    onError: (type: ErrorType) -> Unit
) {
    // collectAsState subscribes to the flow, so each new ThreadListState emission recomposes this
    // screen; .value is the snapshot for this composition.
    val uiState = threadListScreenViewModel.threadListState.collectAsState().value

    when (uiState.uiState) {
        is UiState.Error -> {
            // This flag is read from the data view model, not from the collected state; it only
            // chooses the footer wording for the empty case.
            val isFilterByPseudo =
                threadListScreenViewModel.threadListDataViewModel.isFilterByPseudo

            ThreadListScreenError(
                uiState.uiState,
                isFilterByPseudo,
                onError
            )
        }
        else -> {
            // Every state that is not an Error is treated as UiState.Common; a state of any other
            // subtype would throw a ClassCastException at this cast.
            when ((uiState.uiState as UiState.Common).uiStateType) {
                UiState.UiStateType.LOADING -> {
                    ThreadListScreenLoading()
                }
                else -> {
                    ThreadListScreenLoaded(threadListScreenViewModel, uiState)
                }
            }
        }
    }
}

@Composable
fun ThreadListScreenLoading() {
    CircularProgress()
}

@Composable
fun ThreadListScreenError(
    errorState: UiState.Error,
    isFilterByPseudo: Boolean,
    onClick: (ErrorType) -> Unit,
) {
    val errorUiStateType = errorState.errorUiStateType

    // NEED_SUB maps to the payment retry type and EMPTY to the search type; every other error kind
    // falls back to the plain retry type.
    val errorType = when (errorUiStateType) {
        UiState.ErrorUiStateType.NEED_SUB -> ErrorType.ERROR_TYPE_RETRY_PAYMENT
        UiState.ErrorUiStateType.EMPTY -> ErrorType.ERROR_TYPE_SEARCH
        else -> ErrorType.ERROR_TYPE_RETRY
    }
    // An empty result shows no body. Other errors show the message they carry, or the generic
    // R.string.error text when that message is null.
    val errorBody = if (errorUiStateType != UiState.ErrorUiStateType.EMPTY) {
        errorState.errorMessage ?: AumApp.getString(R.string.error)
    } else {
        null
    }
    // Only the empty case gets a footer, and its text depends on whether the list is filtered by
    // pseudo.
    val errorFooter = if (errorUiStateType == UiState.ErrorUiStateType.EMPTY) {
        if (isFilterByPseudo) {
            AumApp.getString(R.string.no_threads_with_pseudo_filter)
        } else {
            AumApp.getString(R.string.no_threads)
        }
    } else {
        null
    }
    // The title comes from the chosen ErrorType's string resource. Bottom padding is added only
    // for the empty case, and the ErrorType that ErrorView reports on click is passed to the
    // caller unchanged.
    ErrorView(
        type = errorType,
        title = AumApp.getString(errorType.stringRes),
        body = errorBody,
        footer = errorFooter,
        addBottomPadding = errorUiStateType == UiState.ErrorUiStateType.EMPTY
    ) { onClick(it) }
}

@Composable
fun ThreadListScreenLoaded(
    model: ThreadListScreenViewModel,
    state: ThreadListState
) {
    // Pull-to-refresh calls getThreads with both flags true; reaching the end of the list asks the
    // data view model for the next page.
    val onRefresh = { model.threadListDataViewModel.getThreads(true, true) }
    val onGetMore = { model.threadListDataViewModel.getThreadsNext() }

    // When threads or its list is null, nothing is drawn at all, neither a list nor a placeholder.
    state.threads?.list?.let { threads ->
        VerticalListWithRefresh(
            uiState = state.uiState,
            onRefresh = onRefresh,
            onGetMore = onGetMore,
            getList = { listState ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // The index passed to onDeleteThread, onBlockUser and onThreadItemAnimation is
                    // the row's position in this snapshot of the list.
                    itemsIndexed(threads) { index, item ->
                        // action buttons at the end of the item, under the draggable card
                        val isUserBlocked =
                            item.userViewModel?.user?.value?.summary?.isBlocked ?: true
                        // The revealed width must match the number of buttons drawn below. For
                        // example, with threadsActionWidth at 80, a blocked row slides open 80 to
                        // show delete only, and any other row slides open 160 to show delete and
                        // block.
                        val actionsWidth = if (isUserBlocked) {
                            AppTheme.dimen.threadsActionWidth
                        } else {
                            AppTheme.dimen.threadsActionWidth.times(2)
                        }
                        // The action row is drawn first and the DraggableCard second, so the card
                        // covers the buttons until it is dragged aside.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Aligned to the end edge at full row height, so the buttons sit
                            // exactly where the card moves away from.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Each action is a square of threadsActionWidth dp, which
                                    // keeps the actionsWidth sum above correct.
                                    Box(
                                        modifier = Modifier
                                            .size(AppTheme.dimen.threadsActionWidth.dp)
                                            .clickable {
                                                model.onDeleteThread(index)
                                            }
                                            .background(AppTheme.color.pink),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_delete),
                                            contentDescription = "delete action",
                                            modifier = Modifier.size(AppTheme.dimen.xBig),
                                            tint = AppTheme.color.white
                                        )
                                    }
                                    // The block button appears only for users who are not blocked,
                                    // matching the doubled width chosen for them.
                                    if (isUserBlocked.not()) {
                                        Box(
                                            modifier = Modifier
                                                .size(AppTheme.dimen.threadsActionWidth.dp)
                                                .clickable {
                                                    model.onBlockUser(index)
                                                }
                                                .background(AppTheme.color.grayBackground2),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_block),
                                                contentDescription = "block action",
                                                modifier = Modifier.size(AppTheme.dimen.xBig),
                                                tint = AppTheme.color.white
                                            )
                                        }
                                    }
                                }
                            }

                            // The state holds a single expanded index, so at most one row is open
                            // at a time; expanding another row through the model replaces it.
                            val isExpanded = state.expandThreadIndex == index
                            // The reveal width is truncated to whole dp before conversion to
                            // pixels. Both callbacks report this row's index to the model, with
                            // isCollapsing telling an expand from a collapse-all.
                            DraggableCard(
                                expand = isExpanded,
                                showElementWidth = actionsWidth.toInt().dpToPx(),
                                onExpandedChange = {
                                    model.onThreadItemAnimation(
                                        index = index,
                                        isCollapsing = false
                                    )
                                },
                                collapseAll = {
                                    model.onThreadItemAnimation(
                                        index = index,
                                        isCollapsing = true
                                    )
                                }
                            ) {
                                // Row content comes from item.thread. Its title fills the date
                                // slot, timestampString fills the duration slot, and both color
                                // fields are Int values wrapped with Color(Int) as ARGB.
                                HorizontalUserItem(
                                    avatarPictureUrl = item.thread.user?.coverSmall,
                                    isOnline = item.thread.user?.summary?.online,
                                    pseudo = item.thread.user?.summary?.pseudo,
                                    date = item.thread.title,
                                    dateColor = Color(item.thread.titleColor),
                                    reason = item.thread.statusTranslate,
                                    reasonColor = Color(item.thread.statusColor),
                                    duration = item.thread.timestampString,
                                    onClick = { item.onClick() },
                                    onAvatarClick = { item.userViewModel?.onClickOnPicture() },
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
