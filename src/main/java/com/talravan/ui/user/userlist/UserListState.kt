/*
 * Holds the user list screen's UI state plus an optional list of user view models.
 */
package com.talravan.ui.user.userlist

import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState
import com.talravan.ui.user.UserScreenViewModel

data class UserListState(override val uiState: UiState, val users: List<UserScreenViewModel>? = null) : BaseUiState(uiState)
