package com.talravan.data.notification.pushSettings

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One category of push notifications (messages, charms, offers …) and the member's choice for it:
 * actualValue 1 (on) or 0 (off).
 */
class PushType : RealmObject {

    @PrimaryKey
    var id: String? = null
    var label: String? = null
    /**
     * Both start at 1 (on), the value kept when the server sends no default.
     */
    var defaultValue: Int = 1
    var actualValue: Int = 1

    /**
     * Read from the JSON only and never stored. fromJson copies its label and default into the
     * stored fields.
     */
    @Ignore
    var attributes: Attributes? = null

    @Keep
    class Attributes {
        val label: String? = null
        @com.google.gson.annotations.SerializedName("default")
        val defaultValue: Int? = null
    }

    /**
     * The member's value for this type from the settings map of the push settings (id -> value);
     * the type's default when the map has none.
     */
    fun setActualValue(settings: Map<String, Int>?) {
        // Example with {"3" to 0}: id "3" gives 0, and id "4" gives defaultValue.
        actualValue = settings?.get(id) ?: defaultValue
    }

    override fun toString(): String {
        return "PushType(id=$id, label=$label, actualValue=$actualValue)"
    }

    companion object {
        fun fromJson(json: String): PushType? {
            // actualValue starts at the default until setActualValue applies the member's choice.
            val pushType = Gson().fromJson(json, PushType::class.java) ?: return null
            pushType.label = pushType.attributes?.label
            pushType.attributes?.defaultValue?.let { pushType.defaultValue = it }
            pushType.actualValue = pushType.defaultValue
            return pushType
        }
    }
}
