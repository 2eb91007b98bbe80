package com.talravan.ui.base.state

import com.talravan.ui.compose.UiState

/**
 * Base of the screen states: each one carries the [UiState] its screen draws.
 */
open class BaseUiState(open val uiState: UiState)
