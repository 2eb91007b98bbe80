/*
 * Draws the news feed from NewsScreenViewModel's state. Any error-type state gets an error view,
 * the first load gets a full spinner, and every other state gets the refreshable list. The list
 * puts the reminder, when there is one, above the news items, and each item reports its tap
 * upward. The screen holds no data of its own and scrolls only when the state's toTopRequest
 * changes. NewsScreenError turns the UiState into an ErrorHelper type, which picks both the button
 * label and what the fragment does on a tap.
 */
package com.talravan.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talravan.App
import com.talravan.R
import com.talravan.data.news.News
import com.talravan.data.reminder.Reminder
import com.talravan.helper.TimestampHelper
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.composable.common.ErrorView
import com.talravan.ui.compose.composable.common.RoundedPicture
import com.talravan.ui.compose.composable.common.VerticalListWithRefresh
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.reminder.ReminderItem

@Composable
fun NewsScreen(
    newsScreenViewModel: NewsScreenViewModel,
    onRefresh: () -> Unit,
    onNewsClick: (News) -> Unit,
    onError: (ErrorHelper.ErrorType) -> Unit
) {
    // Collected as state, so every new state from the view model recomposes the screen.
    val state = newsScreenViewModel.state.collectAsState()
    // Any state whose type is ERROR goes to the error view before the loading test is made.
    when (state.value.uiState.state.type) {
        UiState.Type.ERROR -> NewsScreenError(state.value.uiState, onError)
        else -> {
            // Only a full LOADING hides the list; a refresh or any other loading state keeps it
            // drawn.
            if (state.value.uiState.state == UiState.State.LOADING) {
                CircularProgress()
            } else {
                NewsScreenLoaded(state.value, onRefresh, onNewsClick)
            }
        }
    }
}

@Composable
fun NewsScreenLoaded(
    newsState: NewsState,
    onRefresh: () -> Unit,
    onNewsClick: (News) -> Unit
) {
    // Nothing is drawn until a list of news arrives, but an empty list still draws the reminder.
    val list = newsState.news ?: return
    VerticalListWithRefresh(
        state = newsState.uiState,
        onRefresh = onRefresh,
        // The feed is one page (the last 50 news)
        onLoadNext = {},
        listContent = { listState ->
            LaunchedEffect(newsState.toTopRequest) {
                // The effect restarts whenever toTopRequest changes, and the check keeps the
                // initial zero from scrolling.
                if (newsState.toTopRequest > 0) listState.animateScrollToItem(0)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // The reminder is the first item, so a scroll to item 0 brings it back into view.
                newsState.reminder?.let { reminder ->
                    item {
                        ReminderItem(
                            reminder.lottieRes,
                            reminder.title,
                            reminder.description,
                        ) {
                            reminder.onClick(Reminder.ReminderOrigin.NEWS)
                        }
                    }
                }
                // Keying rows by id keeps each row's state across updates. Ids must be unique,
                // because LazyColumn rejects duplicate keys.
                items(items = list, key = { it.id }) { news ->
                    NewsItem(news) { onNewsClick(news) }
                }
            }
        }
    )
}

@Composable
fun NewsItem(news: News, onClick: () -> Unit) {
    // A Box lets the separator lie over the bottom edge of the row.
    Box(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before the padding, so the padded edges are part of the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = TalravanTheme.dimen.xBig, vertical = TalravanTheme.dimen.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no picture when the news has no sender. A hidden sender still gets a
            // picture; only the pseudo is withheld.
            news.from?.let { user ->
                RoundedPicture(
                    modifier = Modifier.padding(end = TalravanTheme.dimen.medium),
                    pictureUrl = user.coverSmall,
                    size = TalravanTheme.dimen.x3Big * 2
                )
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The pseudo line is dropped when the sender is hidden or has no pseudo.
                news.from?.summary?.pseudo?.takeUnless { news.from?.isHidden == true }?.let { pseudo ->
                    Text(text = pseudo, style = TalravanTheme.font.body2)
                }
                Text(
                    text = news.words(),
                    color = TalravanTheme.color.colorPrimaryDark,
                    style = TalravanTheme.font.body2
                )
                // The server gives the time in seconds
                Text(
                    text = TimestampHelper.getAgo(news.timestamp),
                    color = TalravanTheme.color.intermediateGray,
                    style = TalravanTheme.font.body2
                )
            }
        }
        // An inset line along the bottom of the row separates it from the next news.
        Box(
            Modifier
                .padding(horizontal = TalravanTheme.dimen.xBig)
                .height(height = TalravanTheme.dimen.separatorHeightSmall)
                .background(TalravanTheme.color.intermediateLightGray)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun NewsScreenError(
    state: UiState,
    onError: (ErrorHelper.ErrorType) -> Unit
) {
    // EMPTY leads to the search (home), NEED_SUB to a payment retry, any other state to a retry.
    val type = when (state.state) {
        UiState.State.EMPTY -> ErrorHelper.ErrorType.ERROR_TYPE_SEARCH
        UiState.State.NEED_SUB -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
        else -> ErrorHelper.ErrorType.ERROR_TYPE_RETRY
    }
    // EMPTY always gets the no-news text. Other states use their own message, or the generic error
    // text when that message is null.
    val errorMessage =
        if (state.state == UiState.State.EMPTY) App.getString(R.string.no_news)
        else state.errorMessage ?: App.getString(R.string.error)
    // The button label comes from the chosen type, and a tap hands that same type to onError.
    ErrorView(type, errorMessage, App.getString(type.stringRes), onError)
}
