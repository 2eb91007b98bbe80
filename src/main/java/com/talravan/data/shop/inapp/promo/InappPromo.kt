/*
 * A shop promotion stored in Realm and read from an API resource by fromJson, which copies the
 * JSON attributes onto stored fields because Realm ignores attributes itself.
 */
package com.talravan.data.shop.inapp.promo

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A promotion running in the shop, on one product, until its end date.
 */
class InappPromo : RealmObject {

    /**
     * Filled by Gson from the resource's top-level id.
     */
    @PrimaryKey
    var id: String = ""
    var productId: String? = null
    var discount: Int = 0
    var expireAt: Long? = null

    /**
     * Holds the parsed JSON attributes only while fromJson runs; Realm does not store it.
     */
    @Ignore
    var attributes: Attributes? = null

    @Keep
    class Attributes {
        @SerializedName("product_id")
        val productId: String? = null
        val discount: Int = 0
        @SerializedName("expire_at")
        val expireAt: Long? = null
    }

    override fun toString(): String {
        return "InappPromo(id=$id, productId=$productId, discount=$discount, expireAt=$expireAt)"
    }

    companion object {
        fun fromJson(json: String): InappPromo? {
            val promo = Gson().fromJson(json, InappPromo::class.java) ?: return null
            // Without attributes, the promo keeps a null productId, a discount of 0 and a null
            // expireAt.
            promo.attributes?.let {
                promo.productId = it.productId
                promo.discount = it.discount
                promo.expireAt = it.expireAt
            }
            return promo
        }
    }
}
