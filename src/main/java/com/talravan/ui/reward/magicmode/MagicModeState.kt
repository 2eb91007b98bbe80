/*
 * Holds the magic mode UI state; it defaults to success with ninja disabled, and uiState is passed
 * on to BaseUiState.
 */
package com.talravan.ui.reward.magicmode

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

data class MagicModeState(
    override val uiState: UiState = UiState(UiState.State.SUCCESS),
    val isNinjaEnabled:Boolean = false
) : BaseUiState(uiState)
