/*
 * Holds one immutable snapshot of the picture selection screen; every field but uiState defaults
 * to empty, null or false.
 */
package com.talravan.ui.picture.selection

import com.talravan.data.picture.PictureSelectionFolder
import com.talravan.ui.base.state.BaseUiState
import com.talravan.ui.compose.UiState

/**
 * As a Set, selectedPictures holds each picture string only once.
 */
data class PictureSelectionState(
    override val uiState: UiState,
    val folders: List<PictureSelectionFolder> = emptyList(),
    val selectedFolder: PictureSelectionFolder? = null,
    val displayedPictures: List<String> = emptyList(),
    val selectedPictures: Set<String> = setOf(),
    val counterText: String = "",
    val isEmpty: Boolean = false,
) : BaseUiState(uiState)
