/*
 * Serializes tracking source data to JSON. getJsonString copies the Track with its type shortened
 * by ListHelper and suffixed, or returns null when there is no type.
 */
package com.zenneto.network

import com.zenneto.helper.ListHelper
import com.google.gson.Gson

class TrackerHelper {
    class Track(val src_type: String?, val src_value: String?) {
        fun getJsonString(): String? {
            return src_type?.let {
                Gson().toJson( Track(
                    ListHelper.getShortUserType(it) + "_v664",
                    src_value
                ))
            }
        }
    }
}
