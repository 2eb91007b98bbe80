/*
 * Renders one logged API call as an expandable item whose header shows the method, shortened
 * endpoint, type and response code, and whose body shows request data, then response data.
 * ApiLogItem passes each side's headers and body to LogDataGroup, which draws them in a dark panel
 * under JsonTitle labels. The same searchQuery reaches every header line and the body text, so
 * matches are highlighted in both groups.
 */
package com.talravan.ui.dev.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.talravan.R
import com.talravan.data.log.ApiLog
import com.talravan.extension.DevExtension
import com.talravan.ui.compose.theme.TalravanTheme

@Composable
fun ApiLogItem(log: ApiLog, searchQuery: String = "", expanded: Boolean = false) {
    val borderColor = log.getColor()
    // The label is padded with a space on each side, so a type named X with code 404 becomes " X -
    // 404 ".
    ExpandableLogItem(
        typeName = " ${log.type.name} - ${log.responseCode} ",
        color = borderColor,
        expanded = expanded,
        title = {
            Text(
                log.method,
                fontSize = TalravanTheme.font.textSmall,
                fontWeight = FontWeight.ExtraBold
            )
            Spacer(modifier = Modifier.weight(1f))
        },
        subtitle = {
            Text(
                text = with(DevExtension) { log.url.toShortEndPoint() },
                modifier = Modifier.padding(top = TalravanTheme.dimen.extraSmall),
                color = TalravanTheme.color.intermediateLightGray,
                fontSize = TalravanTheme.font.textMinus
            )
        }
    ) {
        // Request and response use the same group layout; either group may emit nothing, because
        // LogDataGroup returns early when its side has no data.
        LogDataGroup(
            stringResource(R.string.dev_log_api_request_title),
            log.requestHeaders,
            log.requestBody,
            searchQuery
        )
        // This spacer is emitted even when one or both groups draw nothing, so an empty side still
        // leaves a gap.
        Spacer(modifier = Modifier.height(TalravanTheme.dimen.medium))
        LogDataGroup(
            stringResource(R.string.dev_log_api_response_title),
            log.responseHeaders,
            log.responseBody,
            searchQuery
        )
    }
}

/**
 * Draws one titled panel for a side of the call: a headers section if any exist, then a body
 * section if the body pretty-prints.
 */
@Composable
fun LogDataGroup(
    title: String,
    headers: Map<String, String>,
    body: String?,
    searchQuery: String
) {
    // Skipped only when both parts are missing; a blank body with non-empty headers still gets a
    // panel, and blank-only bodies alone produce nothing.
    if (headers.isEmpty() && body.isNullOrBlank()) return

    Column(modifier = Modifier.padding(vertical = TalravanTheme.dimen.small)) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(bottom = TalravanTheme.dimen.extraSmall),
            color = TalravanTheme.color.darkGray,
            style = TalravanTheme.font.subTitle2
        )

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(TalravanTheme.dimen.extraSmall),
            color = Color.Black.copy(alpha = TalravanTheme.animation.alpha90)
        ) {
            Column(modifier = Modifier.padding(TalravanTheme.dimen.small)) {
                if (headers.isNotEmpty()) {
                    JsonTitle(stringResource(R.string.dev_log_api_headers_subtitle))
                    // Each entry becomes a single "key: value" line in the map's iteration order,
                    // highlighted independently.
                    headers.forEach { (key, value) ->
                        val text = "$key: $value"
                        Text(
                            text = with(DevExtension) { text.highlightQuery(searchQuery) },
                            color = TalravanTheme.color.lightGray,
                            style = TalravanTheme.font.devJsonText
                        )
                    }
                }

                if (body != null) {
                    // Pretty-printing is cached per body; null means the body is not displayable JSON
                    val prettyJson = remember(body) { with(DevExtension) { body.toPrettyJson() } }
                    // When pretty-printing fails, the spacer, the body title and the body are all
                    // omitted, and the raw body is never shown.
                    if (prettyJson != null) {
                        Spacer(modifier = Modifier.height(TalravanTheme.dimen.medium))
                        JsonTitle(stringResource(R.string.dev_log_api_body_subtitle))
                        // Colorizing runs first, so highlightQuery works on the already colorized
                        // text.
                        Text(
                            text = with(DevExtension) { prettyJson.colorizeJson().highlightQuery(searchQuery) },
                            color = TalravanTheme.color.lightGray,
                            style = TalravanTheme.font.devJsonText
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits two bold yellow lines: the title, then a fixed seven-character row of equals signs as its
 * underline.
 */
@Composable
fun JsonTitle(title: String) {
    Text(
        title,
        color = TalravanTheme.color.yellow,
        style = TalravanTheme.font.devJsonText.copy(fontWeight = FontWeight.Bold),
    )
    Text(
        text = "=======",
        color = TalravanTheme.color.yellow,
        style = TalravanTheme.font.devJsonText.copy(fontWeight = FontWeight.Bold)
    )
}
