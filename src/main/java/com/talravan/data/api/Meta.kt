/*
 * Holds response metadata that Gson fills by reflection, with SerializedName mapping snake_case or
 * differently cased JSON keys onto these properties. Every property is nullable except
 * confirmCity, and each nested Reward entry carries its own optional progress and expiry values.
 */
package com.talravan.data.api

import androidx.annotation.Keep
import com.talravan.data.account.AccountSubscription
import com.talravan.data.util.metaNotification.MetaNotification
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Meta {
    @Suppress("unused")
    @Keep
    inner class Reward : Serializable {
        var type: String? = null
        var count: Int? = null
        var progress: Float? = null

        @SerializedName("expire_at")
        var expireAt: Long? = null

        @SerializedName("max_ttl")
        var maxTtl: Int? = null
    }

    @SerializedName("ETag")
    val etag: String? = null

    val subscription: AccountSubscription? = null
    @Keep
    val notifications: MetaNotification? = null
    val rewards: List<Reward>? = null
    val thread: MetaThread? = null

    /**
     * Because Meta has a no-argument constructor, a missing confirm_city key leaves this at 0.
     */
    @SerializedName("confirm_city")
    val confirmCity: Int = 0

    val message: String? = null
}
