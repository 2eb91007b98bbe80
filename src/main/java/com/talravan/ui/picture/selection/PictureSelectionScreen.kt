/*
 * Shows a picture picker sized as a bottom sheet. PictureSelectionScreen collects the view model's
 * state and hands plain values and callbacks to PictureSelectionContent. The content draws a
 * header row, a fixed-column grid of picture paths, a folder list that expands over the grid, and
 * a send button. Grid taps and folder choices go back to the view model. The send button asks the
 * view model for the selected pictures and passes them to onConfirm. Whether the folder list is
 * open is kept only inside the content composable.
 */
package com.talravan.ui.picture.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.talravan.R
import com.talravan.data.picture.PictureSelectionFolder
import com.talravan.ui.base.bsd.BSDTopBarIndicator
import com.talravan.ui.compose.composable.common.AppButton
import com.talravan.ui.compose.composable.common.AppButtonType
import com.talravan.ui.compose.theme.TalravanTheme

@Composable
fun PictureSelectionScreen(
    pictureSelectionScreenViewModel: PictureSelectionScreenViewModel,
    onConfirm: (ArrayList<String>) -> Unit,
    onEmpty: () -> Unit = {},
) {
    // collectAsState recomposes this screen on every new state the view model emits.
    val state by pictureSelectionScreenViewModel.state.collectAsState()
    val isStateEmpty = state.isEmpty

    // Keyed on isStateEmpty, so the effect restarts only when emptiness changes, not on every
    // state update. onEmpty fires when the state is empty on first composition or becomes empty
    // later. A change back to non-empty does nothing.
    LaunchedEffect(isStateEmpty) {
        if (state.isEmpty)
            onEmpty()
    }

    // onSend reads getSelectedPictures at click time rather than using the selectedPictures
    // snapshot passed to the content.
    PictureSelectionContent(
        folders = state.folders,
        selectedFolder = state.selectedFolder,
        displayedPictures = state.displayedPictures,
        selectedPictures = state.selectedPictures,
        counterText = state.counterText,
        onPictureToggled = pictureSelectionScreenViewModel::onPictureToggled,
        onFolderSelected = pictureSelectionScreenViewModel::onFolderSelected,
        onSend = { onConfirm(pictureSelectionScreenViewModel.getSelectedPictures()) }
    )
}

@Composable
fun PictureSelectionContent(
    folders: List<PictureSelectionFolder>,
    selectedFolder: PictureSelectionFolder?,
    displayedPictures: List<String>,
    selectedPictures: Set<String>,
    counterText: String,
    onPictureToggled: (String) -> Unit,
    onFolderSelected: (PictureSelectionFolder) -> Unit,
    onSend: () -> Unit
) {
    // Remembered transition state that starts collapsed. AnimatedVisibility animates toward its
    // targetState, and currentState follows once the animation finishes.
    val folderExpandedState = remember { MutableTransitionState(false) }
    // Height is a fraction of the screen height. For example, a fraction of 0.5 on an 800dp screen
    // gives a 400dp sheet.
    val sheetHeight = LocalConfiguration.current.screenHeightDp.dp *
            TalravanTheme.dimen.pictureSelectionBsdHeightFraction

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(sheetHeight)
            .background(TalravanTheme.color.colorPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BSDTopBarIndicator()

        // The chevron shows expanded as soon as opening starts (target true) and stays expanded
        // until the closing animation ends (current still true).
        val expandChevron = folderExpandedState.currentState || folderExpandedState.targetState
        // The trailing lambda flips the target, so each header tap opens or closes the folder
        // list.
        PictureSelectionHeaderRow(
            selectedFolder = selectedFolder,
            counterText = counterText,
            isExpanded = expandChevron
        ) { folderExpandedState.targetState = !folderExpandedState.targetState }

        // weight(1f) gives this box all height left under the indicator and header, so the grid,
        // folder overlay and button share it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Lets grid scrolling cooperate with an enclosing View-based scrolling parent, such as
            // a sheet hosting this composable.
            val nestedScrollConnection = rememberNestedScrollInteropConnection()
            val gridSpacing = TalravanTheme.dimen.xBig

            LazyVerticalGrid(
                columns = GridCells.Fixed(TalravanTheme.dimen.pictureSelectionGridColumns),
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection)
                    .padding(start = gridSpacing, top = gridSpacing, end = gridSpacing, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small),
                horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)
            ) {
                // Paths serve as item keys, so displayedPictures must not contain the same path
                // twice.
                items(
                    count = displayedPictures.size,
                    key = { displayedPictures[it] },
                    contentType = { null }
                ) { index ->
                    val picturePath = displayedPictures[index]

                    // Selection is checked by path membership in the selected set, so a picture
                    // stays marked across folder switches while its path is in the set.
                    PictureSelectionGridItem(
                        filePath = picturePath,
                        isSelected = picturePath in selectedPictures,
                        onToggle = { onPictureToggled(picturePath) }
                    )
                }
            }

            // Declared after the grid in the Box, so the folder list draws over the pictures from
            // the top. It closes with a non-bouncy medium spring.
            androidx.compose.animation.AnimatedVisibility(
                visibleState = folderExpandedState,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = expandVertically(),
                exit = shrinkVertically(
                    spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessMedium,
                        visibilityThreshold = IntSize.VisibilityThreshold
                    )
                )
            ) {
                // Picking a folder reports it and also sets the target to false, so the list
                // collapses.
                PictureSelectionFolderList(
                    folders = folders,
                    selectedFolder = selectedFolder,
                    onFolderClick = { onFolderSelected(it); folderExpandedState.targetState = false }
                )
            }

            // Drawn last, so it floats above the grid at the bottom. The grid has no bottom
            // padding, which lets pictures scroll under the button.
            AppButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = TalravanTheme.dimen.x8Big, vertical = TalravanTheme.dimen.x4Big),
                type = AppButtonType.FILLED,
                text = stringResource(R.string.picture_selection_send),
                onClick = onSend
            )
        }
    }
}
