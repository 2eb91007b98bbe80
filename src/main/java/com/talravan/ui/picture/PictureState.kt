package com.talravan.ui.picture

import com.talravan.data.user.picture.UserPicture
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * Holds the UI state with optional description and pictures plus editing and smart-photo flags;
 * defaults mean no registration, nothing loaded, everything off.
 */
data class PictureState(
    override val uiState: UiState,
    val isRegistration: Boolean = false,
    val descriptionText: String? = null,
    val pictures: List<UserPicture>? = null,
    val isModifyingPicture: Boolean = false,
    val isSmartPhotoVisible: Boolean = false,
    val isSmartPhotoChecked: Boolean = false,
): BaseUiState(uiState)
