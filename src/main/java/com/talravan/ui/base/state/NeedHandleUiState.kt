package com.talravan.ui.base.state

import com.talravan.ui.compose.UiState

/**
 * State of the screens that draw nothing from it: they handle the result states and events of
 * their view model themselves.
 */
data class NeedHandleUiState(
    override val uiState: UiState = UiState(UiState.State.NONE)
) : BaseUiState(uiState)
