/*
 * Models a geographic lookup result that is stored with Realm and built from JSON with Gson. Gson
 * fills the nested attributes holder, and fromJson copies its label and type into the stored
 * top-level fields, because Realm ignores attributes. getStrings turns a list of results into
 * their non-empty labels.
 */
package com.talravan.data.account.geo

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

open class GeoResult : RealmObject, Serializable {
    @PrimaryKey
    var id: String? = null
    var label: String? = null
    var type: String? = null

    // Only used while parsing JSON; not stored in Realm
    @Ignore
    var attributes: Attributes? = null

    override fun toString(): String {
        return "id:$id label:$label type:$type"
    }

    override fun equals(other: Any?): Boolean {
        // Equality needs the same runtime class and matching id, label and type; attributes is not
        // compared.
        if (javaClass != other?.javaClass) return false
        other as GeoResult
        return id == other.id && label == other.label && type == other.type
    }

    @Keep
    inner class Attributes : Serializable {
        val label: String? = null
        val type: String? = null
    }

    companion object {
        fun fromJson(json: String): GeoResult {
            // The !! throws a NullPointerException when Gson yields null, as for empty input.
            val result = Gson().fromJson(json, GeoResult::class.java)!!
            // This overwrites any top-level label or type from the JSON, leaving null when
            // attributes is absent.
            result.label =
                result.attributes?.label
            result.type =
                result.attributes?.type
            return result
        }

        fun getStrings(geoResults: List<GeoResult>?): java.util.ArrayList<String> {
            val returnList = java.util.ArrayList<String>()
            // A null list gives an empty result, and entries with null or empty labels are
            // dropped, so labels "A", "" and null give ["A"].
            geoResults?.let { results ->
                val withLabel = java.util.ArrayList<GeoResult>()
                for (`object` in results) {
                    if (!`object`.label.isNullOrEmpty()) {
                        withLabel.add(`object`)
                    }
                }
                for (item in withLabel) {
                    returnList.add(
                        item.label ?: ""
                    )
                }
            }
            return returnList
        }
    }
}
