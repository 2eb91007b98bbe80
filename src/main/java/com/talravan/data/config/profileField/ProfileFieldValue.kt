package com.talravan.data.config.profileField

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore

/**
 * One choice of a profile field (included "profileFieldValue" of the profile fields answer): its
 * text, its order and the hashtag it is searched by.
 */
class ProfileFieldValue : RealmObject {

    // Unique within its field only (several fields have a value 1): no primary key, each field
    // keeps its own copies
    var id: Int = 0

    var value: String? = null

    /**
     * Null when the API sends no index.
     */
    var index: Int? = null

    var hashtag: String? = null

    /**
     * Gson input only; never stored.
     */
    @Ignore
    private var attributes: Attributes? = null

    @Keep
    class Attributes {
        /**
         * The text is read from a value or a label key; when both are present Gson keeps the last
         * one read.
         */
        @SerializedName(value = "value", alternate = ["label"])
        val value: String? = null
        val index: Int? = null
        val hashtag: String? = null
    }

    companion object {
        fun fromJson(json: String): ProfileFieldValue {
            val profileFieldValue = Gson().fromJson(json, ProfileFieldValue::class.java)
            // Without attributes, value, index and hashtag stay null.
            profileFieldValue.attributes?.let {
                profileFieldValue.value = it.value
                profileFieldValue.index = it.index
                profileFieldValue.hashtag = it.hashtag
            }
            return profileFieldValue
        }
    }
}
