/*
 * Paged, pull-to-refresh lists and grids for Compose screens. Both public composables remember
 * their own scroll state and hand it to the caller's content. They wrap everything in RefreshBox
 * and attach OnBottomReached with a test on the last visible index. The screen's UiState alone
 * drives both spinners, so a caller shows refresh or paging progress by setting LOADING_REFRESH or
 * LOADING_MORE.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * A list with pull to refresh (shown while the state is LOADING_REFRESH), a spinner at the bottom
 * while the next page loads (LOADING_MORE), and [onLoadNext] called once ten items before the end
 * are reached.
 */
@Composable
fun VerticalListWithRefresh(
    state: UiState,
    onRefresh: () -> Unit,
    onLoadNext: () -> Unit,
    listContent: @Composable (LazyListState) -> Unit
) {
    // This state is passed into listContent, and the caller's list must use it, or the threshold
    // test never sees its scroll.
    val listState = rememberLazyListState()
    RefreshBox(state, onRefresh) {
        listContent(listState)
        // With 50 items the call fires once index 39 becomes visible, since 39 >= 50 - 1 - 10.
        // With 11 items or fewer, the test holds as soon as any item is visible.
        OnBottomReached(
            isBottomReached = {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisibleItem != null && lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 1 - 10
            },
            onBottomReached = onLoadNext
        )
    }
}

/**
 * The grid form of [VerticalListWithRefresh].
 */
@Composable
fun VerticalGridWithRefresh(
    state: UiState,
    onRefreshCallback: () -> Unit,
    onGetNextList: () -> Unit,
    header: @Composable () -> Unit = {},
    content: @Composable (LazyGridState) -> Unit
) {
    val gridState = rememberLazyGridState()
    RefreshBox(state, onRefreshCallback) {
        // The header sits above the grid in a plain Column, so it does not scroll with the grid.
        Column {
            header()
            content(gridState)
        }
        OnBottomReached(
            isBottomReached = {
                val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisibleItem != null && lastVisibleItem.index >= gridState.layoutInfo.totalItemsCount - 1 - 10
            },
            onBottomReached = onGetNextList
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RefreshBox(state: UiState, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    val isRefreshing = state.state == UiState.State.LOADING_REFRESH
    // The refreshing flag comes from the state rather than the gesture, so the indicator keeps
    // spinning until the caller moves the state off LOADING_REFRESH.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefresh() })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // The paging spinner is raised by a theme z-index so it draws over the list content.
        if (state.state == UiState.State.LOADING_MORE) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(TalravanTheme.dimen.xBig)
                    .align(Alignment.BottomCenter)
                    .zIndex(TalravanTheme.dimen.zIndexMedium),
                color = TalravanTheme.color.white,
                strokeWidth = TalravanTheme.dimen.tiny
            )
        }
        // This is declared after the content, so the pull indicator draws above the list.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Calls [onBottomReached] each time [isBottomReached] turns true while scrolling (an empty list
 * does not count).
 */
@Composable
private fun OnBottomReached(isBottomReached: () -> Boolean, onBottomReached: () -> Unit) {
    // derivedStateOf re-evaluates on every scroll but only changes when the boolean flips, and
    // snapshotFlow drops repeats. Together they make onBottomReached run once per false-to-true
    // change, not on every frame spent at the bottom.
    val shouldLoadMore = remember { derivedStateOf(isBottomReached) }
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }.collect {
            if (it) onBottomReached()
        }
    }
}
