package com.talravan.ui.news

import com.talravan.data.news.News
import com.talravan.data.reminder.Reminder
import com.talravan.ui.compose.UiState

/**
 * What the news screen shows: its state, the news (null until the first answer), the reminder on
 * top, and a counter that scrolls the list to its top each time it goes up.
 */
data class NewsState(
    val uiState: UiState,
    val news: List<News>? = null,
    val reminder: Reminder? = null,
    val toTopRequest: Int = 0
)
