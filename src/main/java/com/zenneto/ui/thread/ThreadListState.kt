/*
 * Holds the thread list screen's UI state, loaded threads and optionally expanded thread index.
 */
package com.zenneto.ui.thread

import com.zenneto.data.thread.ThreadDao
import com.zenneto.ui.compose.UiState

data class ThreadListState(
    val uiState: UiState,
    val threads: ThreadDao.ThreadViewModelResponse? = null,
    val expandThreadIndex: Int? = null,
)
