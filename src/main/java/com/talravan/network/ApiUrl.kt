package com.talravan.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The endpoint of an API address without its base, its query and its numeric path parts, e.g.
 * ".../api/charms/123?x=1" gives "charms" and ".../api/threads/42/messages" gives
 * "threads/messages". [apiUrl] is the base to remove; null means the current API base
 * (HttpsClient.getApiUrl); an address outside that base keeps its whole path.
 */
fun getShortCleanApiUrl(url: HttpUrl, apiUrl: String?): String {
    val base = (apiUrl ?: HttpsClient.getApiUrl()).toHttpUrlOrNull()
    val segments = url.pathSegments.filter { it.isNotEmpty() }
    // A base on another host or port gives no segments, so nothing is stripped.
    val baseSegments = base
        ?.takeIf { it.host == url.host && it.port == url.port }
        ?.pathSegments
        ?.filter { it.isNotEmpty() }
        .orEmpty()

    // The base is removed only when the path starts with all of its segments; otherwise the whole
    // path stays.
    val endpoint = if (segments.take(baseSegments.size) == baseSegments) segments.drop(baseSegments.size) else segments
    // All-digit segments are dropped wherever they stand. Empty segments were already filtered
    // out, so the "all digits" test never sees an empty one.
    return endpoint.filterNot { segment -> segment.all { it.isDigit() } }.joinToString("/")
}
