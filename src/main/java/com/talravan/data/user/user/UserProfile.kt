package com.talravan.data.user.user

import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.user.user.ConfiguredProfileItem.Companion.collectValues
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The profile fields of a member (the "others" of the API), one item per field, each keeping the
 * field's value as its JSON.
 */
class UserProfile() : RealmObject {

    /**
     * The no-arg constructor leaves userId at "-1". Only rows built from a member's map carry a
     * real id, and that id is also the key each row replaces under.
     */
    @PrimaryKey
    var userId: String = "-1"
    var createdDateProfile: Long = 0
    var profile: RealmList<UserProfileItem> = realmListOf()

    constructor(userId: String, others: Map<String, Any>) : this() {
        this.userId = userId
        // Each value is stored as its Gson JSON, so a number, text, object or list all fit one
        // string column. A map holds a key once, so there is one item per field.
        others.forEach { (key, value) -> profile.add(UserProfileItem(userId, key, Gson().toJson(value))) }
        createdDateProfile = System.currentTimeMillis()
    }

    /**
     * The member's astrological sign, as the "astro" field gives it.
     */
    val astroTitle: String?
        get() = getItem("astro")?.getStringValue()

    /**
     * When several items share an id, the first one wins.
     */
    fun getItem(profileFieldId: String?): UserProfileItem? = profile.firstOrNull { it.profileFieldId == profileFieldId }

    /**
     * The value of a field as its JSON holds it: a number, a text, a choice (an object) or a
     * list of either. Null when the member did not fill the field.
     */
    fun getValues(config: ConfigProfileField): ConfiguredProfileItem? {
        val item = getItem(config.id) ?: return null
        val element = try {
            // Missing or unparseable JSON reads as an unfilled field instead of throwing.
            JsonParser.parseString(item.json ?: return null)
        } catch (e: Exception) {
            return null
        }
        return when {
            // This test must stay before the plain-list branch. A list with any object, like
            // [{"id":1},"x"], is read as choices, while ["a",2] gives the texts "a" and "2".
            element.isJsonArray && element.asJsonArray.any { it.isJsonObject } ->
                ConfiguredProfileItem(config, rawUserProfileItemValues = item.getListItemValue())
            element.isJsonArray ->
                ConfiguredProfileItem(config, rawStringValues = element.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString })
            element.isJsonObject ->
                ConfiguredProfileItem(config, rawUserProfileItemValues = listOfNotNull(item.getItemValue()))
            // When getIntValue gives null, the whole field reads as null.
            element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
                item.getIntValue()?.let { ConfiguredProfileItem(config, rawIntValue = it) }
            element.isJsonPrimitive ->
                ConfiguredProfileItem(config, rawStringValues = listOfNotNull(item.getStringValue()))
            else -> null
        }
    }

    /**
     * The values of this field and of its subfields that may be recalled to the member in a
     * notification (fields whose setup does not turn reengageByThisField off).
     */
    fun getReengageProfileFieldValues(config: ConfigProfileField): List<String> {
        // A field with subfields returns only its subfields' values, gathered recursively. Its own
        // value and its own reengage setting are never read.
        config.subfields?.let { subfields -> return subfields.flatMap { getReengageProfileFieldValues(it) } }
        // Only an explicit false removes the field. A missing setup or flag keeps it.
        if (config.setup?.reengageByThisField == false) return emptyList()
        return getValues(config)?.let { listOf(it).collectValues() } ?: emptyList()
    }
}
