/*
 * Renders the debug log overlay from LogStore's log flow, collected as Compose state so that new
 * entries recompose it. The open flag, the search query and the type filter are local remembered
 * state, so they reset when the composable leaves composition. Each recomposition filters the
 * whole list by type and by the private matches extension. It then draws ApiLog and TrackingLog
 * entries with their own item composables and passes them the query.
 */
package com.talravan.ui.dev.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.talravan.R
import com.talravan.data.log.ApiLog
import com.talravan.data.log.DebugLog
import com.talravan.data.log.LogStore
import com.talravan.data.log.LogType
import com.talravan.data.log.TrackingLog
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The debug log overlay: closed, a small "Dev log" button; open, the logs of LogStore (newest
 * first), filtered by type and by a search query.
 */
@Composable
fun LogScreen() {
    val logs by LogStore.logs.collectAsState()
    var opened by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    // null means no type filter; the two filter buttons set it to API or TRACKING.
    var typeFilter by remember { mutableStateOf<LogType?>(null) }

    // While closed, only the button is drawn, and the early return skips the filtering and the
    // list.
    if (!opened) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            TextButton(onClick = { opened = true }) {
                Text(stringResource(R.string.dev_log_title), fontWeight = FontWeight.Bold)
            }
        }
        return
    }

    // Both conditions must hold: with typeFilter API and the query "post", only the API logs with
    // "post" in some text, in any case, are kept.
    val shownLogs = logs.filter { log ->
        (typeFilter == null || log.type == typeFilter) && log.matches(searchQuery)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = TalravanTheme.animation.alpha90))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(TalravanTheme.dimen.small),
            horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = { opened = false }) {
                Text(stringResource(R.string.dev_log_title), color = TalravanTheme.color.white, fontWeight = FontWeight.Bold)
            }
            LogFilterButton(stringResource(R.string.dev_log_filter_api), typeFilter == LogType.API) {
                // Tapping the selected filter clears it, and tapping the other one switches to it:
                // API then API gives null, API then TRACKING gives TRACKING.
                typeFilter = if (typeFilter == LogType.API) null else LogType.API
            }
            LogFilterButton(stringResource(R.string.dev_log_filter_tracking), typeFilter == LogType.TRACKING) {
                typeFilter = if (typeFilter == LogType.TRACKING) null else LogType.TRACKING
            }
        }
        OutlinedTextField(
            value = searchQuery,
            onValueChange = { searchQuery = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = TalravanTheme.dimen.small),
            placeholder = { Text(stringResource(R.string.dev_log_search_placeholder)) },
            singleLine = true,
        )
        // The empty message shows both when LogStore has no logs and when the filters exclude all
        // of them.
        if (shownLogs.isEmpty()) {
            Text(
                text = stringResource(R.string.dev_log_empty),
                modifier = Modifier.padding(TalravanTheme.dimen.medium),
                color = TalravanTheme.color.white,
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys are the log ids, so rows keep their own state, such as an expanded card,
                // when new logs shift their positions. Lazy lists require unique keys, so ids must
                // not repeat.
                items(shownLogs, key = { it.id }) { log ->
                    when (log) {
                        is ApiLog -> ApiLogItem(log, searchQuery)
                        is TrackingLog -> TrackingLogItem(log, searchQuery)
                    }
                }
            }
        }
    }
}

/**
 * Selection is shown only by colour and weight: green and bold when selected, light gray and
 * normal otherwise.
 */
@Composable
private fun LogFilterButton(text: String, selected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(
            text = text,
            color = if (selected) TalravanTheme.color.green else TalravanTheme.color.lightGray,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/** A blank query matches every log; otherwise the query is looked for, ignoring case, in its texts. */
private fun DebugLog.matches(query: String): Boolean {
    if (query.isBlank()) return true
    // ApiLog searches its url, method, status code, bodies and each header joined as "key: value",
    // so a query can span a header's name and its value. Other DebugLog types fall back to title
    // and tag.
    val texts = when (this) {
        is ApiLog -> listOf(url, method, responseCode.toString(), requestBody, responseBody) +
            requestHeaders.map { "${it.key}: ${it.value}" } + responseHeaders.map { "${it.key}: ${it.value}" }
        is TrackingLog -> listOf(eventTitle, eventText)
        else -> listOf(title, tag)
    }
    // Null texts, such as a missing body, count as no match rather than failing; a hit in any one
    // text is enough.
    return texts.any { it?.contains(query, ignoreCase = true) == true }
}
