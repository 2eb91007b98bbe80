/*
 * A boost choice parsed from its API resource with Gson and stored in Realm by BoostDao.
 */
package com.talravan.data.boost

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One choice of boost: how many boosts are spent at once.
 */
class BoostDuration : RealmObject {

    @PrimaryKey
    var id: String? = null
    var count: Int = 0

    /**
     * Not stored: it only carries the parsed attributes block to fromJson.
     */
    @Ignore
    private var attributes: Attributes? = null

    @Keep
    class Attributes {
        var count: Int? = null
    }

    companion object {
        fun fromJson(json: String): BoostDuration {
            val duration = Gson().fromJson(json, BoostDuration::class.java)
            // Gson fills id and attributes by reflection. count is copied out, and becomes 0 when
            // attributes or its count is missing.
            duration.count = duration.attributes?.count ?: 0
            return duration
        }
    }
}
