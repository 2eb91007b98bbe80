/*
 * Holds the picker state: the folders, the pictures shown and the paths picked so far, with a cap
 * so that already attached pictures plus new picks stay within the maximum. Loading starts from
 * init on the IO dispatcher. It fills the state with an all-pictures folder followed by per-folder
 * groups, or sets an error state when nothing is found. Toggling and folder changes then update
 * the same state flow, and getSelectedPictures returns the result.
 */
package com.talravan.ui.picture.selection

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talravan.R
import com.talravan.data.picture.PictureSelectionFolder
import com.talravan.helper.picture.PictureHelper
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PictureSelectionScreenViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle
) : BaseScreenViewModel<PictureSelectionState>() {

    companion object

    val initPictureCount = savedStateHandle.get<Int>("initPictureCount") ?: 0
    val maxPictureCount = savedStateHandle.get<Int>("maxPictureCount") ?: 1

    /**
     * This block runs after both counts above are read, so the first counter text uses their real
     * values.
     */
    init {
        loadPictures()
    }

    override fun provideInitialState() = PictureSelectionState(UiState(UiState.State.LOADING))

    fun onPictureToggled(picturePath: String) {
        val screenState = _state.value
        val selectedPictures = screenState.selectedPictures

        val picturesCount = initPictureCount + selectedPictures.size
        val updatedSelectedPictures = if (selectedPictures.contains(picturePath)) {
            selectedPictures - picturePath
        } else {
            // An add is refused once initPictureCount plus the picks reaches the limit, but a
            // removal is always allowed. For example, with init 2, max 5 and 3 picked, the count
            // is 5, so a new path is ignored. Unpicking one instead gives a counter built from 4
            // and 5.
            if (picturesCount >= maxPictureCount) return
            selectedPictures + picturePath
        }

        _state.update { it.copy(
            selectedPictures = updatedSelectedPictures,
            counterText = getCounterText(initPictureCount + updatedSelectedPictures.size)
        ) }
    }

    fun onFolderSelected(folder: PictureSelectionFolder) {
        // The selection is left as it is, so picks carry over when the user switches folders.
        _state.update { it.copy(selectedFolder = folder, displayedPictures = folder.pictures) }
    }

    /**
     * This returns a new ArrayList copy, the type the sheet's callback takes.
     */
    fun getSelectedPictures() = ArrayList(_state.value.selectedPictures)

    private fun loadPictures() {
        viewModelScope.launch(Dispatchers.IO) {
            val allPictures = PictureHelper.getPicturesAbsolutePath(context)
            if (allPictures.isEmpty()) {
                _state.update { it.copy(uiState = UiState(UiState.State.COMMON_ERROR), isEmpty = true) }
                return@launch
            }
            val pictureSelectionFolders = listOf(
                PictureSelectionFolder(context.getString(R.string.recent_pictures), allPictures)
            ) + PictureSelectionFolder.getPictureSelectionFolders(allPictures)

            // The list is never empty here because the all-pictures folder is always placed first,
            // so first() cannot throw and that folder is shown initially.
            val selectedFolder = pictureSelectionFolders.first()

            _state.update { it.copy(
                uiState = UiState(UiState.State.SUCCESS),
                folders = pictureSelectionFolders,
                selectedFolder = selectedFolder,
                displayedPictures = selectedFolder.pictures,
                counterText = getCounterText(initPictureCount)
            ) }
        }
    }

    private fun getCounterText(count: Int) =
        context.getString(R.string.counter, count, maxPictureCount)
}
