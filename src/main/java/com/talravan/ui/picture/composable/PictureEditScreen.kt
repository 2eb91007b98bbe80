/*
 * Shows the picture-editing screen from the view model's state flow. It crossfades between a
 * centred spinner while the UI state is LOADING and the loaded layout for any other state. The
 * loaded layout stacks a header, a description, a cover preview, an optional smart-photo toggle
 * and a picture grid. Picture clicks and toggle changes go back to the view model through
 * remembered lambdas.
 */
package com.talravan.ui.picture.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talravan.data.user.picture.UserPicture
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.picture.PictureEditScreenViewModel
import com.talravan.ui.picture.PictureState

@Composable
fun PictureEditScreen(pictureEditScreenViewModel: PictureEditScreenViewModel) {
    // Each new state the view model emits recomposes the screen with the latest value.
    val state by pictureEditScreenViewModel.state.collectAsState()

    // Crossfade is keyed only on the UI state enum, so it animates only when that value changes,
    // such as LOADING to another state, and not on every state update.
    Crossfade(
        targetState = state.uiState.state,
        modifier = Modifier.fillMaxSize()
    ) {
        when (it) {
            UiState.State.LOADING -> {
                PictureEditScreenLoading()
            }
            else -> {
                // Keyed on the view model, so the same lambda instance is passed on each
                // recomposition and is rebuilt only when a different view model arrives.
                val onClickCallback = remember(pictureEditScreenViewModel) {
                    { picture: UserPicture -> pictureEditScreenViewModel.onClickPicture(picture) }
                }
                val onSmartChoiceChange = remember(pictureEditScreenViewModel) {
                    { checked: Boolean -> pictureEditScreenViewModel.onCheckOnSmartChoice(checked) }
                }
                PictureEditScreenLoaded(
                    state,
                    onClickCallback,
                    onSmartChoiceChange
                )
            }
        }
    }
}

@Composable
fun PictureEditScreenLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgress()
    }
}

@Composable
fun PictureEditScreenLoaded(
    state: PictureState,
    onPictureClick: (UserPicture) -> Unit,
    onSmartChoiceChange: (Boolean) -> Unit
) {
    val pictures: List<UserPicture>? = state.pictures
    // Null when the list is null, is empty or has no picture with cover set; the cover view then
    // gets a null path and isUploading false.
    val picture: UserPicture? = pictures?.firstOrNull { it.cover }
    Column(
        modifier = Modifier.padding(horizontal = TalravanTheme.dimen.x3Big),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PictureEditHeader(state.isRegistration)
        PictureEditDescription(state.descriptionText, state.isRegistration)
        // The cover falls back to the local file while no remote URL exists yet
        PictureEditCoverView(
            Modifier.padding(top = TalravanTheme.dimen.x2Big, bottom = TalravanTheme.dimen.big),
            picture?.urlSmall ?: picture?.localPath,
            picture?.isUploading ?: false,
            remember(picture, onPictureClick) {
                { picture?.let { onPictureClick(it) } }
            }
        )
        // The toggle animates in and out as the visibility flag changes, instead of appearing
        // abruptly.
        AnimatedVisibility(visible = state.isSmartPhotoVisible) {
            PictureEditSmartPhotoView(state.isSmartPhotoChecked, onSmartChoiceChange)
        }
        // The grid receives the whole list, cover included, and may receive null.
        PictureEditGrid(pictures, onPictureClick)
    }
}
