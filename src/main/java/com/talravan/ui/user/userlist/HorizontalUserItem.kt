/*
 * Draws a single member row in Compose from plain values and holds no state of its own; the caller
 * supplies the texts, flags, colour resource and both click callbacks.
 */
package com.talravan.ui.user.userlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import com.talravan.ui.compose.composable.common.RoundedPicture
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * One row of a member list: round picture with the online dot, name and story on the left, the
 * last message's status and date on the right. A blocked member's row is dimmed; a hidden
 * member's picture is not loaded.
 */
@Composable
fun HorizontalUserItem(
    userUrl: String?,
    isUserOnline: Boolean?,
    userName: String?,
    userStory: String?,
    lastMessageStatus: String,
    lastMessageStatusColor: Int,
    lastMessageDate: String,
    isHiddenUser: Boolean,
    isUserBlocked: Boolean,
    onItemClick: () -> Unit,
    onPictureClick: () -> Unit
) {
    // Alpha comes last in the chain, so it dims the picture and texts while the background drawn
    // earlier stays opaque; clickable sits before padding, so the padded area reacts to taps too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalravanTheme.color.colorPrimary)
            .clickable(onClick = onItemClick)
            .padding(horizontal = TalravanTheme.dimen.xBig, vertical = TalravanTheme.dimen.medium)
            .alpha(if (isUserBlocked) 0.5f else 1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The picture has its own clickable, so a tap there goes to onPictureClick rather than
        // onItemClick.
        Box(modifier = Modifier.clickable(onClick = onPictureClick)) {
            RoundedPicture(pictureUrl = if (isHiddenUser) null else userUrl, size = TalravanTheme.dimen.circlePicture)
            // A null online flag counts as offline and draws no dot.
            if (isUserOnline == true) {
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(TalravanTheme.dimen.onlineIndicator)
                        .background(TalravanTheme.color.green, CircleShape)
                )
            }
        }
        Spacer(Modifier.width(TalravanTheme.dimen.medium))
        // Weight gives this column all remaining width, so the right column keeps its size and
        // long names or stories end in an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = userName ?: "",
                color = TalravanTheme.color.colorPrimaryDark,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = userStory ?: "",
                color = TalravanTheme.color.darkGray,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(Modifier.width(TalravanTheme.dimen.small))
        Column(horizontalAlignment = Alignment.End) {
            // lastMessageStatusColor is a colour resource id, resolved here with colorResource.
            Text(text = lastMessageStatus, color = colorResource(lastMessageStatusColor), maxLines = 1)
            Text(text = lastMessageDate, color = TalravanTheme.color.darkGray, maxLines = 1)
        }
    }
}
