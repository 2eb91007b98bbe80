package com.talravan.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore

/**
 * Account features as the API sends them ("features" attribute of the account). Only the
 * smartphoto flags are kept: Gson fills the nested smartphoto object, and Account.fromJson copies
 * its two flags up to this level, where they are stored.
 */
class AccountFeatures : RealmObject {

    /**
     * Stored in Realm; Account.fromJson fills these two from smartphoto.
     */
    private var smartphotoUserEnabled: Boolean? = null

    private var smartphotoUserAvailable: Boolean? = null

    /**
     * Realm does not store this field; only an object fresh from Gson has it.
     */
    @Ignore
    private var smartphoto: Smartphoto? = null

    fun getSmartphoto(): Smartphoto? = smartphoto

    fun getSmartphotoUserEnabled(): Boolean? = smartphotoUserEnabled

    fun setSmartphotoUserEnabled(enabled: Boolean?) {
        smartphotoUserEnabled = enabled
    }

    fun getSmartphotoUserAvailable(): Boolean? = smartphotoUserAvailable

    fun setSmartphotoUserAvailable(available: Boolean?) {
        smartphotoUserAvailable = available
    }

    @Keep
    class Smartphoto {
        @SerializedName("user_enabled")
        private var userEnabled: Boolean? = null

        @SerializedName("user_available")
        private var userAvailable: Boolean? = null

        fun getUserEnabled(): Boolean? = userEnabled

        fun getUserAvailable(): Boolean? = userAvailable
    }
}
