/*
 * Builds a ReportReason from JSON with Gson, then lifts the nested attribute title into a
 * top-level field that Realm keeps, keyed by id.
 */
package com.talravan.data.report

import androidx.annotation.Keep

import com.google.gson.Gson

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

open class ReportReason: RealmObject {

    @PrimaryKey
    var id: Long? = null

    // Only filled by the JSON parser, not stored in the database
    @Ignore
    val attributes: Attributes? = null
    var title: String? = null

    companion object {
        fun fromJson(json: String): ReportReason {
            val reason = Gson().fromJson(json, ReportReason::class.java)
            // This overwrites any top-level title that Gson set, so a JSON object without
            // attributes leaves title null.
            reason.title = reason.attributes?.title
            return reason
        }
    }

    @Keep
    inner class Attributes {
        var title: String? = null
    }
}
