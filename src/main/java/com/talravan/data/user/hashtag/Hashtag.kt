/*
 * Gson fills the ignored attributes from the API JSON. fromJson then copies label and is_shared
 * into the stored fields, because Realm persists only those.
 */
package com.talravan.data.user.hashtag

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A hashtag of a profile; shared when the account's profile has it too.
 */
class Hashtag : RealmObject {

    @PrimaryKey
    var id: String? = null
    var label: String? = null
    var shared: Boolean = false

    /**
     * Not persisted; it is only read while fromJson runs.
     */
    @Ignore
    private var attributes: Attributes? = null

    fun isShared(): Boolean = shared

    @Keep
    class Attributes {
        var label: String? = null

        @SerializedName("is_shared")
        var isShared: Boolean? = null
    }

    companion object {
        fun fromJson(json: String): Hashtag {
            val hashtag = Gson().fromJson(json, Hashtag::class.java)
            hashtag.label = hashtag.attributes?.label
            // A missing is_shared counts as not shared.
            hashtag.shared = hashtag.attributes?.isShared ?: false
            return hashtag
        }
    }
}
