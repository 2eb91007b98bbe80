/*
 * Developer-tool helpers for an API log screen. They attach the log composable to a ComposeView,
 * shorten endpoint URLs, pretty-print JSON, and build AnnotatedStrings that colour JSON tokens and
 * highlight search matches. The log screen is attached only when the view has no composition yet
 * and DevSettingsHelper reports API logs enabled. colorizeJson depends on a regex from string
 * resources whose three capture groups choose the key, string and primitive styles.
 */
package com.talravan.extension

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.talravan.App
import com.talravan.R
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.network.HttpsClient
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.dev.composable.LogScreen
import org.json.JSONArray
import org.json.JSONObject

object DevExtension {
    fun ComposeView.setupLogScreen() {
        // Skipping an already-composed view keeps repeated calls from resetting its content. When
        // logs are off, visibility is left as it was.
        if (!hasComposition && DevSettingsHelper.isApiLogsEnable()) {
            visibility = View.VISIBLE
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                TalravanTheme {
                    LogScreen()
                }
            }
        }
    }

    /**
     * Leaves the string unchanged when it does not start with the API URL.
     */
    fun String.toShortEndPoint() = removePrefix(HttpsClient.getApiUrl())

    /**
     * Returns null for null or blank input. Input that is neither an object nor an array, or that
     * fails to parse, comes back unchanged and untrimmed; valid JSON is reindented with two
     * spaces.
     */
    fun String?.toPrettyJson(): String? =
        if (!isNullOrBlank()) {
            var result: String? = this
            try {
                val trimmedString = trim().toString()
                when {
                    trimmedString.startsWith("{") -> {
                        result = JSONObject(trimmedString).toString(2)
                    }
                    trimmedString.startsWith("[") -> {
                        result = JSONArray(trimmedString).toString(2)
                    }
                }
            } catch (_: Exception) {
            }
            result
        } else {
            null
        }

    @Composable
    fun String.colorizeJson(): AnnotatedString =
        buildAnnotatedString {
            // The regex is read again on each composition.
            val regex = Regex(App.getString(R.string.dev_log_api_json_regex))
            var lastIndex = 0

            // Text between matches is appended unstyled, so no characters are lost.
            regex.findAll(this@colorizeJson).forEach { matchResult ->
                append(this@colorizeJson.substring(lastIndex, matchResult.range.first))
                val value = matchResult.value
                when {
                    matchResult.groupValues[1].isNotEmpty() -> {
                        withStyle(
                            style =
                                SpanStyle(
                                    color = colorResource(R.color.dev_json_key),
                                    fontWeight = FontWeight.Bold,
                                ),
                        ) {
                            append(value)
                        }
                    }
                    // For string and primitive matches, only the text after the first colon is
                    // coloured, and the colon itself is appended plain.
                    matchResult.groupValues[2].isNotEmpty() -> {
                        val string = value.substringAfter(":")
                        append(":")
                        withStyle(
                            style =
                                SpanStyle(
                                    color = colorResource(R.color.dev_json_string),
                                ),
                        ) {
                            append(string)
                        }
                    }
                    matchResult.groupValues[3].isNotEmpty() -> {
                        val string = value.substringAfter(":")
                        append(":")
                        withStyle(
                            style =
                                SpanStyle(
                                    color = colorResource(R.color.dev_json_primitive),
                                ),
                        ) {
                            append(string)
                        }
                    }
                }
                // range.last is inclusive, hence the +1.
                lastIndex = matchResult.range.last + 1
            }

            // Appends any trailing text after the last match.
            if (lastIndex < this@colorizeJson.length) {
                append(this@colorizeJson.substring(lastIndex))
            }
        }

    @Composable
    fun CharSequence.highlightQuery(
        query: String,
    ): AnnotatedString {
        // Starting from an AnnotatedString keeps its existing styles beneath the new highlights.
        val spannableString =
            when (this) {
                is AnnotatedString -> AnnotatedString.Builder(this)
                else -> AnnotatedString.Builder(toString())
            }

        // A blank query returns the text without highlights. This also keeps an empty query from
        // matching at the same index forever.
        if (query.isBlank()) return spannableString.toAnnotatedString()

        val fullText = toString()
        var startIndex = 0

        while (startIndex < fullText.length) {
            val index = fullText.indexOf(query, startIndex, ignoreCase = true)
            if (index == -1) break

            val highlightColor = colorResource(R.color.dev_highlight)
            val textColor = colorResource(R.color.black)

            spannableString.addStyle(
                style =
                    SpanStyle(
                        color = textColor,
                        background = highlightColor,
                    ),
                start = index,
                end = index + query.length,
            )

            // The search resumes after each match, so overlapping matches are not highlighted. For
            // example, query "aa" in "aaa" marks only indices 0 to 2.
            startIndex = index + query.length
        }

        return spannableString.toAnnotatedString()
    }
}
