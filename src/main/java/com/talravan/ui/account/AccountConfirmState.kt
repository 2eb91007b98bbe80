/*
 * Immutable screen state pairing the UI status with the account email, null until loaded.
 */
package com.talravan.ui.account

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

internal data class AccountConfirmState(
    override val uiState: UiState,
    val accountEmail: String? = null
) : BaseUiState(uiState) {


}
