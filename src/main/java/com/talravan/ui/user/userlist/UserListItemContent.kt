package com.talravan.ui.user.userlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.user.UserScreenViewModel

/**
 * The grid cell at an index of [users]: the member's cover and pseudo. A hidden member shows no
 * cover, and a click on it leads to the shop instead of the profile.
 */
fun UserListItemContent(users: List<UserScreenViewModel>, userListType: String): @Composable LazyGridItemScope.(Int) -> Unit =
    { index ->
        val userScreenViewModel = users[index]
        val user = userScreenViewModel.data
        val isHidden = user?.isHidden == true
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(TalravanTheme.dimen.gridUserItemRatio)
                .padding(TalravanTheme.dimen.tiny)
                .clickable(onClick = UserClickAction(isHidden, userScreenViewModel))
        ) {
            // users[index] throws if the grid shows more items than users holds, so the grid's
            // count must come from this same list. A hidden member gets a null model, so no cover
            // is requested.
            AsyncImage(
                model = if (isHidden) null else user?.summary?.coverUrlSmall,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                // A member with no cover picture, or hidden: the name stays readable on a dark cell.
                modifier = Modifier.fillMaxSize().background(TalravanTheme.color.darkGray)
            )
            // This is drawn after the image in the Box, so it sits on top. The translucent band
            // keeps the white pseudo readable on light covers.
            Text(
                text = user?.summary?.pseudo ?: "",
                color = TalravanTheme.color.white,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(TalravanTheme.color.translucent)
                    .padding(TalravanTheme.dimen.small)
            )
        }
    }
