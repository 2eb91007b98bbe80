/*
 * Turns the raw values of one configured profile field into string, int and item values when
 * constructed, and offers list extensions that read them back for display. The init block splits
 * and trims strings, passes the int through the field's ProfileField transformation, where a
 * textual result replaces the strings, and transforms each item value through the same field.
 * Collecting prefers strings over item values, while chips prefer item values.
 */
package com.talravan.data.user.user

import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao

class ConfiguredProfileItem(
    val configProfileField: ConfigProfileField,
    rawStringValues: List<String>? = null,
    rawIntValue: Int? = null,
    rawUserProfileItemValues: List<UserProfileItem.UserProfileItemValue>? = null
) {
    val stringValues: List<String>?
    val intValue: Int?
    val userProfileItemValues: List<UserProfileItem.UserProfileItemValue>?

    init {
        // Splitting on ", " happens only when setup.openSplit is true; e.g. "a, b, " yields "a",
        // "b", "" and the blank piece is filtered out.
        var values = rawStringValues
            ?.flatMap { if (configProfileField.setup?.openSplit == true) it.split(", ") else listOf(it) }
            ?.map { it.trim() }?.filter { it.isNotBlank() }
        // Loaded at most once and shared between the int and item value transformations
        var profileField: ProfileField? = null
        var transformedInt: Int? = null
        if (rawIntValue != null) {
            val field = ProfileFieldDao.get(configProfileField.id)
            profileField = field
            // The pair's second element, when non-null, is a textual result; otherwise the first
            // element is the transformed int.
            val value = configProfileField.getIntValueTransformedByProfileField(rawIntValue, field)
            val second = value.second
            if (second != null) {
                // A textual transformation replaces the string values and clears the int value
                values = listOf(second)
            } else {
                transformedInt = value.first
            }
        }
        userProfileItemValues = rawUserProfileItemValues?.map {
            // An empty item list never runs this lambda, so no field is loaded for it.
            val field = profileField ?: ProfileFieldDao.get(configProfileField.id).also { loaded -> profileField = loaded }
            it.copy(value = configProfileField.getValueTransformByProfileField(it.value, field))
        }
        stringValues = values
        intValue = transformedInt
    }

    fun getString() = stringValues?.firstOrNull()

    override fun toString(): String {
        return "configProfileField:${configProfileField.id} stringValues:$stringValues intValue:$intValue userProfileItemValues:$userProfileItemValues"
    }

    companion object {

        /**
         * Per item, non-empty string values win, then item values' value, else nothing.
         */
        fun List<ConfiguredProfileItem>.collectValues(): List<String> {
            return this.filterNotNull().flatMap { item ->
                item.stringValues?.takeIf { it.isNotEmpty() } ?: item.userProfileItemValues?.map { it.value } ?: emptyList()
            }
        }

        /**
         * Only the first item is consulted, and only its first string value.
         */
        fun List<ConfiguredProfileItem>.getString() = this.firstOrNull()?.getString()

        /**
         * Gives null rather than an empty list, so getShowValue is null too.
         */
        fun List<ConfiguredProfileItem>.getAllStrings() = this.collectValues().takeIf { it.isNotEmpty() }
        fun List<ConfiguredProfileItem>.getShowValue(separator: String) = this.getAllStrings()?.joinToString(separator)

        /**
         * Item values take precedence over strings here; chips built from strings carry a null
         * item, and an empty result becomes null.
         */
        fun List<ConfiguredProfileItem>.getChipValues() = this.filter { it.userProfileItemValues != null || it.stringValues != null }
            .flatMap { item ->
                item.userProfileItemValues?.map {
                    UserProfileItem.ChipValue(it.value, it)
                } ?: item.stringValues?.map {
                    UserProfileItem.ChipValue(it, null)
                } ?: emptyList()
            }.takeIf { it.isNotEmpty() }

    }

}
