package com.talravan.ui.profile

import com.talravan.data.account.Account
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * Screen snapshot: load state plus the account to display, null before any load.
 */
data class MyProfileState(
    override val uiState: UiState,
    val account: Account? = null
) : BaseUiState(uiState)
