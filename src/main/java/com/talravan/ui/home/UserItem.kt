/*
 * Draws one member cell of the home grid from a UserScreenViewModel. The member data is read once,
 * while the two visibility flows are collected as state, so the cell recomposes when the charm or
 * discuss button has to change. The cover fills the whole cell and a translucent bar lies over its
 * bottom edge, holding the texts and at most one action button. Every tap goes to a callback given
 * by the caller, and the cell keeps no state of its own.
 */
package com.talravan.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.talravan.R
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.user.UserScreenViewModel

/**
 * One cell of the home grid: the member's cover picture (a click opens the profile), the pseudo
 * and age, and the charm or discuss button as the member's state allows.
 */
@Composable
fun UserItem(
    userScreenViewModel: UserScreenViewModel,
    onUserClick: OnUserClick,
    onCharmClick: OnCharmClick,
    onThreadClick: OnThreadClick,
) {
    // With no member data the cell draws nothing at all, not even its padding or its click area.
    val user = userScreenViewModel.data ?: return
    // collectAsState recomposes the cell each time the view model changes one of these flags.
    val isCharmButtonVisible by userScreenViewModel.isCharmButtonVisible.collectAsState()
    val isThreadButtonVisible by userScreenViewModel.isThreadButtonVisible.collectAsState()

    // The ratio is width over height, so a cell 120 dp wide is 160 dp tall. clickable comes after
    // the padding, so a tap on the tiny margin does not open the profile.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .padding(TalravanTheme.dimen.tiny)
            .clickable(onClick = onUserClick)
    ) {
        AsyncImage(
            model = user.summary?.coverUrlSmall,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            // A member with no cover picture: the name stays readable on a dark cell.
            modifier = Modifier.fillMaxSize().background(TalravanTheme.color.darkGray)
        )
        // The bar is declared after the image, so it is drawn on top of it, pinned to the bottom
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(TalravanTheme.color.translucent)
                .padding(TalravanTheme.dimen.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the texts whatever width the button leaves, so a long pseudo is cut
            // with an ellipsis instead of pushing the button out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = user.summary?.pseudo ?: "",
                    color = TalravanTheme.color.white,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null, zero or negative age adds no line.
                user.summary?.age?.takeIf { it > 0 }?.let {
                    Text(text = it.toString(), color = TalravanTheme.color.white, maxLines = 1)
                }
            }
            // The charm button wins when both flags are true, and with neither the bar holds only
            // the texts. The button's own clickable takes the tap, so it does not also open the
            // profile.
            if (isCharmButtonVisible) {
                Image(
                    painter = painterResource(R.drawable.ic_full_charm),
                    contentDescription = null,
                    modifier = Modifier
                        .size(TalravanTheme.dimen.x4Big)
                        .clickable(onClick = onCharmClick)
                )
            } else if (isThreadButtonVisible) {
                Image(
                    painter = painterResource(R.drawable.ic_thread_action),
                    contentDescription = null,
                    modifier = Modifier
                        .size(TalravanTheme.dimen.x4Big)
                        .clickable(onClick = onThreadClick)
                )
            }
        }
    }
}
