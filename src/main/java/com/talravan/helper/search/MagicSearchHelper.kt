/*
 * Sends a TO_MAGIC_SEARCH broadcast that carries the query and its tracking source value under
 * fixed keys.
 */
package com.talravan.helper.search

import com.talravan.helper.BroadcastHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper

object MagicSearchHelper {

    fun toMagicSearch(query: String, sourceValue: BiTrackerHelper.MagicSearchSourceValue) =
            BroadcastHelper.throwBroadcast(
                    "TO_MAGIC_SEARCH",
                    hashMapOf(
                            "MAGIC_SEARCH_QUERY" to query,
                            "MAGIC_SEARCH_SOURCE_VALUE" to sourceValue))
}
