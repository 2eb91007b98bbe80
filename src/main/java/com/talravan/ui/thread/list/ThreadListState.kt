package com.talravan.ui.thread.list

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * Only uiState is required; threads and expandThreadIndex stay null unless passed. A null threads
 * list means nothing has loaded; ThreadListScreenLoaded then draws nothing.
 */
data class ThreadListState(
    override val uiState: UiState,
    val threads: List<ThreadListItemScreenViewModel>? = null,
    val expandThreadIndex: Int? = null
) : BaseUiState(uiState)
