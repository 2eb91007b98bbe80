/*
 * Pairs a magic search query string with its BiTrackerHelper source value.
 */
package com.talravan.data.search.magicSearch

import com.talravan.helper.tracking.bi.BiTrackerHelper

data class MagicSearchQuery(
    val query: String,
    val sourceValue: BiTrackerHelper.MagicSearchSourceValue
)
