/*
 * Holds the waiting-list screen state: the base UI state plus topPercent, which defaults to 50.
 */
package com.talravan.ui.waitingList

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

data class WaitingListState(
    override val uiState: UiState,
    val topPercent: Float = 50f
) : BaseUiState(uiState)
