package com.talravan.ui.thread

import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * The messages of the conversation shown, oldest first, the drafts not yet sent (pending, or failed
 * when not loading), whether older messages are to be had, and whether its member can be written to.
 */
data class ThreadState(
    override val uiState: UiState,
    val messages: List<ThreadMessage> = emptyList(),
    val canWrite: Boolean = false,
    val drafts: List<ThreadMessageDraft> = emptyList(),
    val hasNext: Boolean = false,
    val canAudio: Boolean = false
) : BaseUiState(uiState)
