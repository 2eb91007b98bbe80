/*
 * Screen state holding the shared uiState plus two visibility flags that default to false.
 */
package com.talravan.ui

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

data class GlobalState(
    override val uiState: UiState,
    val isHelpVisible: Boolean = false,
    val isSubscriptionVisible: Boolean = false
) : BaseUiState(uiState)
