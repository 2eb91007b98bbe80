package com.talravan.ui.thread

import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * The messages of the conversation shown, oldest first, and whether its member can be written to.
 */
data class ThreadState(
    override val uiState: UiState,
    val messages: List<ThreadMessage> = emptyList(),
    val canWrite: Boolean = false
) : BaseUiState(uiState)
