/*
 * Draws a thread list screen from a view model's state flow, showing an error view, a loading
 * spinner or a swipeable lazy list. ThreadListScreen collects the state and picks a branch.
 * ThreadListScreenLoaded builds one row per thread item view model, with a block button sitting
 * behind each DraggableCard, and sends refresh and paging requests to threadListDataViewModel.
 * ThreadListScreenError maps the UiState.State to an ErrorHelper.ErrorType and a message, then
 * passes both to ErrorView with the caller's onError callback.
 */
package com.talravan.ui.thread.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talravan.App
import com.talravan.R
import com.talravan.extension.IntExtension
import com.talravan.extension.ViewExtension
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.composable.common.DraggableCard
import com.talravan.ui.compose.composable.common.ErrorView
import com.talravan.ui.compose.composable.common.VerticalListWithRefresh
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.user.userlist.HorizontalUserItem

/**
 * Entry point: onError is only forwarded to the error branch and is never called by the list
 * itself.
 */
@Composable
fun ThreadListScreen(
    threadListScreenViewModel: ThreadListScreenViewModel,
    onError: (type: ErrorHelper.ErrorType) -> Unit
) {
    // collectAsState subscribes to the flow, so each new ThreadListState triggers a recomposition
    // that reads state.value again.
    val state = threadListScreenViewModel.state.collectAsState()

    // The branch uses the state's type, not the state itself, so ThreadListScreenError's EMPTY and
    // NEED_SUB cases are only reached by states whose type is ERROR.
    when (state.value.uiState.state.type) {
        UiState.Type.ERROR -> {
            ThreadListScreenError(
                state = state.value.uiState,
                filterByPseudo = threadListScreenViewModel.threadListDataViewModel.isFilterByPseudo,
                onError = { onError(it) }
            )
        }
        else -> {
            // Among non-error types, only the exact LOADING state shows the spinner; every other
            // state draws the list.
            if (state.value.uiState.state == UiState.State.LOADING) {
                ThreadListScreenLoading()
            } else {
                ThreadListScreenLoaded(
                    threadListScreenViewModel = threadListScreenViewModel,
                    threadListState = state.value
                )
            }
        }
    }
}

/**
 * Callbacks for refresh and paging go straight to threadListDataViewModel; getThreads is called
 * with both flags set to true on pull-to-refresh.
 */
@Composable
fun ThreadListScreenLoaded(
    threadListScreenViewModel: ThreadListScreenViewModel,
    threadListState: ThreadListState
) {
    // When threads is null nothing is drawn at all, not even the refresh container.
    threadListState.threads?.let { items ->
        VerticalListWithRefresh(
            state = threadListState.uiState,
            onRefresh = {
                threadListScreenViewModel.threadListDataViewModel.getThreads(true, true)
            },
            onLoadNext = {
                threadListScreenViewModel.threadListDataViewModel.getThreadsNext()
            },
            listContent = { scrollState ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = scrollState
                ) {
                    // Each row reads its data in two ways, through
                    // threadListItemDataViewModel.data.value and through
                    // threadListItemViewModel.data. Every read is null-safe.
                    itemsIndexed(items) { index, threadListItemViewModel ->
                        val userHidden =
                            threadListItemViewModel.threadListItemDataViewModel.data.value?.user?.isHidden == true
                        // A missing data, user or summary counts as blocked, so the block button
                        // stays hidden until the summary says isBlocked is false.
                        val userBlocked = threadListItemViewModel.data?.user?.summary?.isBlocked ?: true
                        val isSpecial =
                            threadListItemViewModel.threadListItemDataViewModel.data.value?.isSpecial ?: false
                        // The drag distance in dp. It is 0 for special threads, so their card
                        // reveals nothing; otherwise it is one action button wide, the same width
                        // as the block box below.
                        val hideAction: Float =
                            if (isSpecial) {
                                0f
                            } else {
                                TalravanTheme.dimen.threadsActionWidth
                            }
                        // Dragging toward the action layer is allowed only for threads that are
                        // not special and whose user is not hidden.
                        val isRight: Boolean = !isSpecial && !userHidden

                        Box(
                            Modifier
                                .fillMaxWidth()
                        ) {
                            // The action layer is drawn first in the shared Box, aligned to the
                            // end edge, so the DraggableCard drawn after it covers it until
                            // dragged.
                            if (!isSpecial) {
                                Box(
                                    Modifier
                                        .align(Alignment.CenterEnd)
                                        .fillMaxHeight()
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Only unblocked users get a block button; for others the
                                        // slot stays empty, even though the card can still be
                                        // dragged.
                                        if (!userBlocked) {
                                            // Keyed on view model and index, so the same lambda
                                            // survives recompositions of this row. A thread that
                                            // moves to another index gets a new lambda.
                                            val onBlockClick = remember(
                                                threadListScreenViewModel, index
                                            ) {
                                                createBlockAction(threadListScreenViewModel, index)
                                            }

                                            Box(
                                                Modifier
                                                    .size(TalravanTheme.dimen.threadsActionWidth.dp)
                                                    .clickable(onClick = onBlockClick)
                                                    .background(color = TalravanTheme.color.colorPrimaryDark),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Icon(
                                                    painterResource(R.drawable.ic_block),
                                                    contentDescription = "block action",
                                                    modifier = Modifier.size(TalravanTheme.dimen.xBig),
                                                    tint = TalravanTheme.color.colorPrimary
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // The state holds a single index, so at most one row is expanded. For
                            // example, expandThreadIndex 3 passes isLeft = true to row 3 only.
                            val expand = threadListState.expandThreadIndex == index

                            // DraggableCard takes pixels. toInt drops any fraction of the dp width
                            // before converting, and special threads get dpToPx(0).
                            val actionWidthInPx =
                                IntExtension.dpToPx(hideAction.toInt())

                            // Keyed the same way as the block action, so the swipe callback stays
                            // tied to this row's index.
                            val onSwipe =
                                remember(threadListScreenViewModel, index) {
                                    createSwipeAction(
                                        threadListScreenViewModel,
                                        index
                                    )
                                }

                            DraggableCard(
                                isRight = isRight,
                                isLeft = expand,
                                draggableLength = actionWidthInPx,
                                onSwapped = onSwipe
                            ) {
                                // If the item view model has no data, the card is drawn with no
                                // content.
                                threadListItemViewModel.data?.let { data ->
                                    val view = LocalView.current
                                    val user = data.user
                                    // && binds tighter than ||, so isSpecial alone makes the
                                    // status good. Otherwise the user must be not dead, not
                                    // blocked and in contact, and a null summary fails each check.
                                    // A special thread with a null user still counts as good.
                                    val isUserGoodStatus =
                                        user?.summary?.dead == false &&
                                                user?.summary?.isBlocked == false &&
                                                user?.summary?.inContact == true ||
                                                isSpecial

                                    // isUserGoodStatus is part of the key, so a status change
                                    // rebuilds the click handler along with a new item or view.
                                    val onItemClick = remember(isUserGoodStatus, threadListItemViewModel, view) {
                                        createItemClickAction(
                                            isUserGoodStatus,
                                            threadListItemViewModel,
                                            view
                                        )
                                    }

                                    // Not remembered, so it is recreated on each recomposition.
                                    // The order matters: a bad status always rejects with haptic
                                    // feedback first, then a hidden user falls back to the normal
                                    // item click instead of the picture click.
                                    val onPictureClick = {
                                        when {
                                            !isUserGoodStatus -> {
                                                with(ViewExtension) { view.hapticFeedbackReject() }
                                            }
                                            user?.isHidden == true -> {
                                                threadListItemViewModel.onClick()
                                            }
                                            else -> {
                                                threadListItemViewModel.onClickOnPicture()
                                            }
                                        }
                                    }

                                    HorizontalUserItem(
                                        userUrl = user?.coverSmall ?: null,
                                        isUserOnline = user?.summary?.online ?: null,
                                        userName = if (isUserGoodStatus) {
                                            // The pseudo is shown only for a good status; blocked,
                                            // dead or out-of-contact users show no name.
                                            user?.summary?.pseudo
                                        } else {
                                            null
                                        },
                                        userStory = data.title,
                                        lastMessageStatus = data.statusLabel,
                                        lastMessageStatusColor = data.statusLabelColor,
                                        lastMessageDate = data.timestampString,
                                        isHiddenUser = user?.isHidden ?: false,
                                        isUserBlocked = !isUserGoodStatus,
                                        onItemClick = onItemClick,
                                        onPictureClick = onPictureClick
                                    )
                                }
                            }
                            // The separator is drawn last, so it sits over the card's bottom edge,
                            // inset by xBig on both sides.
                            Box(
                                Modifier
                                    .padding(horizontal = TalravanTheme.dimen.xBig)
                                    .height(height = TalravanTheme.dimen.separatorHeightSmall)
                                    .background(TalravanTheme.color.intermediateLightGray)
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                            )

                        }
                    }
                }
            }
        )
    }
}

@Composable
fun ThreadListScreenLoading() {
    // Shows only a progress indicator; no list or refresh container is built while loading.
    CircularProgress()
}

/**
 * filterByPseudo only changes the message for the EMPTY state; onError is passed on unchanged to
 * ErrorView.
 */
@Composable
fun ThreadListScreenError(
    state: UiState,
    filterByPseudo: Boolean,
    onError: (type: ErrorHelper.ErrorType) -> Unit
) {
    // EMPTY maps to a search-type error and NEED_SUB to a payment retry. Every other state falls
    // back to a plain retry.
    val type = when (state.state) {
        UiState.State.EMPTY -> {
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH
        }
        UiState.State.NEED_SUB -> {
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
        }
        else -> {
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY
        }
    }

    // EMPTY shows a fixed message that depends on the pseudo filter. Other states use the state's
    // own errorMessage, or the generic error string when it is null.
    val errorMessage =
        if (state.state == UiState.State.EMPTY) {
            if (filterByPseudo) {
                App.getString(R.string.no_threads_with_pseudo_filter)
            } else {
                App.getString(R.string.no_threads)
            }
        } else {
            state.errorMessage ?: App.getString(R.string.error)
        }
    // The button label comes from the chosen type's stringRes, so it always matches the action
    // ErrorView receives.
    val buttonText = App.getString(type.stringRes)

    ErrorView(type, errorMessage, buttonText, onError)
}
