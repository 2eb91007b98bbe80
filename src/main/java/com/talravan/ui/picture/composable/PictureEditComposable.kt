/*
 * Stateless composables for the picture edit screen: the title, an optional description, the
 * circular cover with its caption, the smart choice checkbox row and the grid of picture cells.
 * Each takes plain values and callbacks, so the caller holds the state and handles the clicks. In
 * the grid, placeholder entries are drawn as add cells, and the cover and each picture cell refuse
 * clicks while their picture uploads.
 */
package com.talravan.ui.picture.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import com.talravan.R
import com.talravan.data.user.picture.UserPicture
import com.talravan.ui.compose.theme.TalravanTheme
import java.util.Locale

/**
 * Title of the picture screen: adding pictures during registration, modifying them afterwards.
 */
@Composable
fun PictureEditHeader(isRegistration: Boolean) {
    Text(
        stringResource(if (isRegistration) R.string.picture_edit_add else R.string.picture_edit_modify),
        modifier = Modifier.padding(top = TalravanTheme.dimen.big),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * The screen's description, when it has one.
 */
@Composable
fun PictureEditDescription(descriptionText: String?, isRegistration: Boolean) {
    // A null or empty description draws nothing, so no padding is left behind either.
    if (descriptionText.isNullOrEmpty()) return
    // The description sits closer to the title during registration (medium padding) than
    // afterwards (big padding).
    Text(
        descriptionText,
        modifier = Modifier.padding(top = if (isRegistration) TalravanTheme.dimen.medium else TalravanTheme.dimen.big),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The cover picture in a circle, with its caption once there is one; a spinner covers it while it
 * uploads.
 */
@Composable
fun PictureEditCoverView(modifier: Modifier = Modifier, picture: String?, isUploading: Boolean, onClick: () -> Unit) {
    // The caption and the circle below it are centered within whatever width the modifier gives.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The caption shows only once a cover URL exists, and AnimatedVisibility animates it in
        // and out as picture changes between null and a value.
        AnimatedVisibility(visible = picture != null) {
            Text(
                stringResource(R.string.cover_photo).uppercase(Locale.ROOT),
                modifier = Modifier.padding(bottom = TalravanTheme.dimen.medium),
                color = TalravanTheme.color.intermediateLightGray,
                textAlign = TextAlign.Center
            )
        }
        // While isUploading is true the circle takes no clicks, so onClick cannot fire during an
        // upload.
        Box(
            modifier = Modifier
                .size(TalravanTheme.dimen.pictureEditCoverSize)
                .clip(CircleShape)
                .background(TalravanTheme.color.pictureEditItemBackground)
                .clickable(enabled = !isUploading) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Crop scales the image to cover the whole circle and cuts off whatever overflows the
            // clip.
            AsyncImage(
                model = picture,
                contentDescription = stringResource(R.string.content_description_picture_cover),
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // It is declared after the image, so the Box draws the spinner on top of it.
            if (isUploading) CircularProgressIndicator()
        }
    }
}

/**
 * The smart choice option: a checkbox with its title and description.
 */
@Composable
fun PictureEditSmartPhotoView(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = TalravanTheme.dimen.big),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // checked is not kept here: the box changes only when the caller passes the new value back
        // after onCheckedChange.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        // weight(1f) gives the title and the description all of the row width left after the
        // checkbox.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.smartchoice_title), style = MaterialTheme.typography.titleSmall)
            Text(stringResource(R.string.smartchoice_description), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Every picture cell, cover and empty cells included; an empty cell shows the add sign.
 */
@Composable
fun PictureEditGrid(pictures: List<UserPicture>?, onClick: (UserPicture) -> Unit) {
    // The column count, the cell spacing and the cell aspect ratio below all come from the theme
    // dimensions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(TalravanTheme.dimen.pictureEditGridCellCount),
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.medium),
        verticalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.medium)
    ) {
        // A null list draws an empty grid. Cells are keyed by externalId, so a cell keeps its
        // state as pictures move, and the lazy grid needs these keys to be distinct.
        itemsIndexed(pictures.orEmpty(), key = { _, picture -> picture.externalId }) { _, picture ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(TalravanTheme.dimen.pictureItemSizeRatio)
                    .clip(RoundedCornerShape(TalravanTheme.dimen.medium))
                    .background(TalravanTheme.color.pictureEditItemBackground)
                    .clickable(enabled = !picture.isUploading) { onClick(picture) },
                contentAlignment = Alignment.Center
            ) {
                // Placeholder cells show only the add sign, never an image or a spinner.
                if (picture.isPlaceholder()) {
                    Text("+", style = MaterialTheme.typography.headlineMedium)
                } else {
                    // The small server URL is used when present, otherwise the picture's local
                    // path.
                    AsyncImage(
                        model = picture.urlSmall ?: picture.localPath,
                        contentDescription = stringResource(R.string.content_description_picture),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                    // It is drawn after the image, so it sits above it.
                    if (picture.isUploading) CircularProgressIndicator()
                }
            }
        }
    }
}
