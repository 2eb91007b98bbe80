package com.talravan.data.search

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One search criterion of the member (its id is the parameter name posted back, e.g. "age"):
 * a switch (boolValue), a single choice among setupValues (intValue), several of them (values,
 * their ids joined by commas, as posted), or a range between
 * minValue and maxValue within setupMin..setupMax, moved by step and at least minRange wide.
 */
class SearchSetting() : RealmObject {

    @PrimaryKey
    var id: String = ""
    var type: String? = null
    var boolValue: Boolean? = null
    var intValue: Int? = null
    var values: String? = null
    var minValue: Int? = null
    var maxValue: Int? = null
    var setupMin: Int? = null
    var setupMax: Int? = null
    var minRange: Int? = null
    var step: Int? = null
    var unit: String? = null
    var orderBy: String? = null
    var setupValues: RealmList<SearchSettingSingleTypedValue> = realmListOf()

    override fun toString(): String = "id:$id type:$type bool:$boolValue int:$intValue min:$minValue max:$maxValue"

    companion object {

        /**
         * Reads a search setting resource: its id, and in its attributes the type, the current
         * value ("value", or "min" and "max" for a range) and the "setup" that bounds it.
         */
        fun fromJson(json: String): SearchSetting? {
            val root = JsonParser.parseString(json).asJsonObject
            // A resource without a string id yields null, since id is the primary key. A root that
            // is not an object throws from asJsonObject instead.
            val id = root.string("id") ?: return null
            val attributes = root.obj("attributes")
            val setup = attributes?.obj("setup")

            // Fields missing from attributes or setup stay null, and setupValues stays empty.
            return SearchSetting().apply {
                this.id = id
                type = attributes?.string("type")
                // At most one of boolValue, intValue and values is set, chosen by the kind of
                // primitive. A string is kept as is, for example ids joined by commas.
                attributes?.get("value")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let {
                    if (it.isBoolean) boolValue = it.asBoolean else if (it.isNumber) intValue = it.asInt else values = it.asString
                }
                minValue = attributes?.int("min")
                maxValue = attributes?.int("max")
                setupMin = setup?.int("min")
                setupMax = setup?.int("max")
                minRange = setup?.int("min_range")
                step = setup?.int("step")
                unit = setup?.string("unit")
                orderBy = setup?.string("order_by")
                setup?.get("values")?.takeIf { it.isJsonArray }?.asJsonArray?.forEachIndexed { position, element ->
                    val value = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEachIndexed
                    setupValues.add(SearchSettingSingleTypedValue().apply {
                        this.id = value.int("id")
                        // Without an "index", an entry takes its position in the whole array.
                        // Non-object entries still count, so skipping them leaves gaps.
                        index = value.int("index") ?: position
                        label = value.string("label")
                    })
                }
            }
        }

        /**
         * JSON null counts as absent, so the helpers below return null for it rather than
         * throwing.
         */
        private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }

        private fun JsonObject.obj(key: String): JsonObject? = value(key)?.takeIf { it.isJsonObject }?.asJsonObject

        private fun JsonObject.string(key: String): String? = value(key)?.takeIf { it.isJsonPrimitive }?.asString

        /**
         * Accepts a number or a numeric string ("18" gives 18). Other strings and booleans give
         * null.
         */
        private fun JsonObject.int(key: String): Int? =
            value(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) it.asInt else it.asString.toIntOrNull() }
    }
}
