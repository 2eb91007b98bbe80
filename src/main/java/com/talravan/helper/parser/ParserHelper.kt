/*
 * Logs parser timings in seconds through the API_PARSER debug feature; each start value must come
 * from System.nanoTime.
 */
package com.talravan.helper.parser

import com.talravan.helper.DebugFeature

object ParserHelper {
    fun endMeasure(startTime: Long, type: String?) {
        DebugFeature.API_PARSER.debug(message = "$type:${getEndTime(startTime)}sec")
    }

    fun endListMeasure(startTime: Long, count: Int) {
        // Empty lists are skipped so the per-item average is never a division by zero.
        if (count > 0) {
            val totalTime = getEndTime(startTime)
            DebugFeature.API_PARSER.debug(message = "$count $totalTime" + "sec:${totalTime / count}sec")
        }
    }

    fun getEndTime(startTime: Long): Float {
        // Converts nanoseconds to seconds; for example, a gap of 1,500,000,000 ns gives 1.5.
        return (System.nanoTime() - startTime).toFloat() / 1000000000
    }
}
