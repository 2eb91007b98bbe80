/*
 * Draws the three stateless pieces of a picture picker: a header with the chosen folder and a
 * counter that opens or closes the folder list, one grid cell per picture, and the scrollable
 * folder list. None of them holds state. The caller passes the chosen folder, the open flag and
 * each picture's selected flag. Every click only reports back through its callback, so the view
 * changes only once the caller updates those values and recomposes.
 */
package com.talravan.ui.picture.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.talravan.R
import com.talravan.data.picture.PictureSelectionFolder
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The chosen folder's name with a chevron (turned while the folder list is open), and the
 * selection counter; a click opens or closes the folder list.
 */
@Composable
fun PictureSelectionHeaderRow(
    selectedFolder: PictureSelectionFolder?,
    counterText: String,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.xBig, vertical = TalravanTheme.dimen.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Only the name and chevron take the click; the counter on the right does not react.
        Row(modifier = Modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
            // With no folder chosen the title is blank rather than absent, so the chevron keeps
            // its place.
            Text(selectedFolder?.name ?: "", style = MaterialTheme.typography.titleMedium)
            // The same glyph serves both states: turned 180 degrees, it points up while the list
            // is open.
            Text(
                "⌄",
                modifier = Modifier
                    .padding(start = TalravanTheme.dimen.small)
                    .rotate(if (isExpanded) 180f else 0f),
                style = MaterialTheme.typography.titleMedium
            )
        }
        // counterText is shown exactly as given; its wording is built by the caller.
        Text(counterText, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * One gallery picture, framed while selected; a click selects or unselects it.
 */
@Composable
fun PictureSelectionGridItem(filePath: String, isSelected: Boolean, onToggle: () -> Unit) {
    // The cell's height follows its width through the theme ratio, so the grid's column width sets
    // its size. The 3 dp green frame is added only while selected, and the click covers the whole
    // cell.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(TalravanTheme.dimen.pictureItemSizeRatio)
            .then(if (isSelected) Modifier.border(3.dp, TalravanTheme.color.green) else Modifier)
            .clickable { onToggle() }
    ) {
        // Crop fills the cell edge to edge and cuts off whatever overflows, instead of leaving
        // empty bands.
        AsyncImage(
            model = filePath,
            contentDescription = stringResource(R.string.content_description_picture),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * The gallery folders, each with its first picture and name; the chosen one is marked.
 */
@Composable
fun PictureSelectionFolderList(
    folders: List<PictureSelectionFolder>,
    selectedFolder: PictureSelectionFolder?,
    onFolderClick: (PictureSelectionFolder) -> Unit
) {
    // Fixed width and a capped height: with many folders the list scrolls inside that height
    // instead of growing.
    LazyColumn(
        modifier = Modifier
            .width(TalravanTheme.dimen.pictureSelectionDropdownWidth)
            .heightIn(max = TalravanTheme.dimen.pictureSelectionDropdownMaxHeight)
            .background(TalravanTheme.color.colorPrimary)
    ) {
        // No key is given, so rows are tracked by their position in folders.
        items(folders) { folder ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onFolderClick(folder) }
                    .padding(TalravanTheme.dimen.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The thumbnail has a null description because the name beside it carries the
                // meaning; the theme size is a plain number turned into dp here.
                AsyncImage(
                    model = folder.pathFirstPicture,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(TalravanTheme.dimen.pictureSelectionFolderThumbnailSize.dp)
                )
                // weight(1f) gives the text all the space left between the thumbnail and the radio
                // button.
                Column(modifier = Modifier.weight(1f).padding(horizontal = TalravanTheme.dimen.small)) {
                    Text(folder.name, style = MaterialTheme.typography.bodyLarge)
                    // Second line: the number of pictures in the folder.
                    Text(folder.pictures.size.toString(), style = MaterialTheme.typography.bodySmall)
                }
                // Marked by identity (===), not equality: only the very instance passed as
                // selectedFolder is checked, so an equal copy shows unchecked. The row and the
                // radio button both report the same folder.
                RadioButton(selected = folder === selectedFolder, onClick = { onFolderClick(folder) })
            }
        }
    }
}
