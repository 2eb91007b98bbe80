/*
 * Builds a Realm ProfileField from one API resource. Gson fills id, attributes and relationships,
 * then fromJson copies the attributes into stored fields and gathers the choice values from both
 * the inline list and the included resources.
 */
package com.talravan.data.config.profileField

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.talravan.data.api.ApiObject
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A profile field as the API describes it ("profileField"): its type, texts, limits and, for the
 * choice fields, its values.
 */
class ProfileField : RealmObject {

    @PrimaryKey
    var id: String? = null

    var type: String? = null

    var label: String? = null

    var subtitle: String? = null

    var unit: String? = null

    var minLength: Int? = null

    var maxLength: Int? = null

    var minValue: Int? = null

    var maxValue: Int? = null

    var step: Int? = null

    var values: RealmList<ProfileFieldValue> = realmListOf()

    /**
     * Not stored in Realm: attributes and relationships only carry the parsed JSON into fromJson.
     */
    @Ignore
    private var attributes: Attributes? = null

    @Ignore
    private var relationships: JsonObject? = null

    @Keep
    class Attributes {
        val type: String? = null
        val label: String? = null
        val subtitle: String? = null
        val unit: String? = null

        @SerializedName("min_length")
        val minLength: Int? = null

        @SerializedName("max_length")
        val maxLength: Int? = null

        @SerializedName("min_value")
        val minValue: Int? = null

        @SerializedName("max_value")
        val maxValue: Int? = null

        val step: Int? = null

        /**
         * Kept as raw JSON objects, each rewrapped into a resource shape before ProfileFieldValue
         * parses it.
         */
        val values: List<JsonObject>? = null
    }

    companion object {
        fun fromJson(json: String, includes: List<ApiObject>?): ProfileField {
            val profileField = Gson().fromJson(json, ProfileField::class.java)
            // Without an attributes block, every copied field stays null and only id is set.
            profileField.attributes?.let {
                profileField.type = it.type
                profileField.label = it.label
                profileField.subtitle = it.subtitle
                profileField.unit = it.unit
                profileField.minLength = it.minLength
                profileField.maxLength = it.maxLength
                profileField.minValue = it.minValue
                profileField.maxValue = it.maxValue
                profileField.step = it.step
            }
            // The values come inline (attributes.values) or as included objects named by
            // relationships.values.data, in their order
            profileField.attributes?.values?.forEach {
                // Each inline object becomes {"id": its id, "attributes": itself}, so
                // ProfileFieldValue.fromJson reads it like an included resource. For example,
                // {"id":1,"label":"Yes"} gives id 1 and value "Yes" through the label alternate
                // name.
                profileField.values.add(ProfileFieldValue.fromJson(Gson().toJson(JsonObject().apply { add("id", it.get("id")); add("attributes", it) })))
            }
            // Inline values are added first, then referenced ones. Both sources add to the same
            // list.
            profileField.relationships?.getAsJsonObject("values")?.getAsJsonArray("data")?.forEach { ref ->
                val id = ref.asJsonObject.get("id")?.asString
                // The type match ignores case. A reference with no matching include is skipped
                // silently, so values may hold fewer items than referenced.
                includes?.firstOrNull { it.type.equals("profileFieldValue", ignoreCase = true) && it.id == id }?.let {
                    profileField.values.add(ProfileFieldValue.fromJson(Gson().toJson(it)))
                }
            }
            return profileField
        }
    }
}
