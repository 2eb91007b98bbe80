/*
 * Pairs a UI status with the optional user list shown alongside it.
 */
package com.zenneto.ui.contacts

import com.zenneto.data.user.userlist.UserListDao
import com.zenneto.ui.compose.UiState

data class ContactListState(
	val uiState: UiState,
	val users: UserListDao.UserViewModelResponse? = null
)
