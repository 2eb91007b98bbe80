/*
 * Provides list scaffolding for Compose screens. It offers a pull-to-refresh vertical list whose
 * paging and scroll animations follow a UiState, and an alphabetic list whose side scroller jumps
 * to the first item of the dragged letter. Both hand a remembered LazyListState to the caller's
 * itemsView, so the caller draws the items while these functions scroll them. OnBottomReached is
 * shared by both: it watches that state and fires its callback when the last visible item comes
 * within a buffer of the end.
 */
package com.zenneto.ui.compose.composable.common

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalDensity
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.theme.AppTheme
import kotlinx.coroutines.launch

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun VerticalListWithRefresh(
    uiState: UiState,
    onRefresh: () -> Unit,
    onNext: () -> Unit,
    itemsView: @Composable (LazyListState) -> Unit,
    onReminderView: (@Composable () -> Unit)? = null
) {

    // Any UiState that is not UiState.Common throws ClassCastException here.
    val commonState = uiState as UiState.Common

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The same flag feeds both the pull state and the PullRefreshIndicator, so the spinner
        // shows exactly while the state is LOADING_REFRESH.
        val isRefreshing = commonState.uiStateType == UiState.UiStateType.LOADING_REFRESH
        val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefresh() })

        // These two states carry the first visible index from LOADING_MORE over to ANIMATE_BOTTOM.
        // For example, a stored 20 makes the list scroll to item 21. The flag is cleared after
        // that scroll, so it runs once per recorded bottom reach.
        val needLoadedMoreListAnimation = remember { mutableStateOf(false) }
        val storedFirstPositionOnLoadMore = remember { mutableStateOf(0) }

        onReminderView?.let { it() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            val coroutineScope = rememberCoroutineScope()

            val listState = rememberLazyListState()

            // itemsView gets the same listState that the scrolls and OnBottomReached use, so they
            // act on the list the caller lays out.
            itemsView(listState)

            when (commonState.uiStateType) {
                UiState.UiStateType.LOADING_MORE -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .width(AppTheme.dimen.xBig)
                            .align(Alignment.BottomCenter)
                            .zIndex(AppTheme.dimen.zIndexMedium),
                        color = AppTheme.color.white,
                        strokeWidth = AppTheme.dimen.tiny
                    )
                    // With the default buffer of 0, this fires only once the last item itself is
                    // visible.
                    OnBottomReached(listState,
                        onBottomReached = {
                            storedFirstPositionOnLoadMore.value = listState.firstVisibleItemIndex
                            needLoadedMoreListAnimation.value = true
                        }
                    )
                }

                UiState.UiStateType.ANIMATE_TOP -> {
                    // The launch happens during composition, so each recomposition while the state
                    // stays ANIMATE_TOP starts another scroll to item 0.
                    coroutineScope.launch {
                        listState.animateScrollToItem(0)
                    }
                }

                UiState.UiStateType.ANIMATE_BOTTOM -> {
                    // Only scrolls if a bottom reach was recorded while the state was
                    // LOADING_MORE.
                    if (needLoadedMoreListAnimation.value)
                        coroutineScope.launch {
                            listState.animateScrollToItem(
                                storedFirstPositionOnLoadMore.value + 1
                            )
                            needLoadedMoreListAnimation.value = false
                        }
                }

                else -> {}
            }

            // This runs in every state. With 50 items, onNext fires once the last visible index
            // reaches 39, since 39 >= 50 - 1 - 10.
            OnBottomReached(listState = listState,
                buffer = 10,
                onBottomReached = { onNext() }
            )

            PullRefreshIndicator(
                refreshing = commonState.uiStateType == UiState.UiStateType.LOADING_REFRESH,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun VerticalAlphabeticList(
    itemsView: @Composable (LazyListState) -> Unit,
    mapOfFirstLetterIndex: Map<Char, Int>?,
    alphabetRelativeDragYOffset: Float?,
    alphabetDistanceFromTopOfScreen: Float,
    onAlphabetListDrag: (relativeDragYOffset: Float?, dragAmount: Float) -> Unit
) {

    val density = LocalDensity.current

    val alphabetItemHeight = AppTheme.dimen.alphabetItemHeight
    // Pixel height of one letter row, used to map a drag offset to a letter.
    val alphabetItemHeightInPixels = remember { with(density) { alphabetItemHeight.toPx() } }

    BoxWithConstraints {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val coroutineScope = rememberCoroutineScope()
            val listState = rememberLazyListState()

            itemsView(listState)

            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AlphabeticalScroller(
                    itemHeight = alphabetItemHeight,
                    onVerticalDrag = { relativeDragYOffset, dragAmount ->
                        onAlphabetListDrag(relativeDragYOffset, dragAmount)
                        coroutineScope.launch {
                            // A null drag offset gives a null letter. The lookup below then finds
                            // no entry, so the list does not move.
                            val char = relativeDragYOffset?.let {
                                getIndexOfCharBasedOnYPosition(
                                    it,
                                    alphabetItemHeightInPixels
                                )
                            }
                            mapOfFirstLetterIndex?.let {
                                // Letters absent from the map leave the list where it is.
                                // scrollToItem jumps without animation.
                                mapOfFirstLetterIndex[char]?.let { listState.scrollToItem(it) }
                            }
                        }
                    }
                )
            }
        }

        // The letter bubble shows only while a drag offset is set. Its y position adds the
        // scroller's distance from the top of the screen.
        alphabetRelativeDragYOffset?.let {
            AlphabeticalScrollingIndicator(
                containerWidth = maxWidth,
                relativeYPositionOfCharDrag = it + alphabetDistanceFromTopOfScreen,
                char = getIndexOfCharBasedOnYPosition(
                    it,
                    alphabetItemHeightInPixels
                )
            )
        }
    }
}

@Composable
fun OnBottomReached(
    listState: LazyListState,
    buffer: Int = 0,
    onBottomReached: () -> Unit
) {
    // A negative buffer throws IllegalArgumentException.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore = remember {
        derivedStateOf {
            // When nothing is visible, as with an empty or not-yet-laid-out list, the list counts
            // as at the bottom, so the callback fires at once.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf true

            lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 1 - buffer
        }
    }

    // Keyed on the remembered derived state, so one collector lives for the whole composition.
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits the current value and then each change, so the callback fires on each
        // switch to true, not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }.collect {
            if (it) onBottomReached()
        }
    }
}
