/*
 * Holds the server's application config as a Realm object. The JSON constructor has Gson parse the
 * payload into a temporary Application, where only the ignored attributes tree (Attributes,
 * Config, Modules) is filled. It then copies each value into the flat fields that Realm persists,
 * putting in a default wherever a key or object is missing. The nested Keep classes serve only as
 * Gson targets. The instance built by the constructor itself always keeps attributes null.
 */
package com.talravan.data.config.application

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

open class Application() : RealmObject {

    /**
     * The JSON constructor never assigns id, so it stays null unless the caller sets it.
     */
    @PrimaryKey
    var id: String? = null

    var configEtagProfileFields: String? = null

    var configEtagFaqLinks: String? = null

    var configUploadMaxSize: Long = 0

    var maxMailWithoutAnswer: Int? = null

    var configThreadAudioMaxDuration: Long = 0

    var configThreadAudioVisibleDuration: Long = 0

    var configNinjaEnabled = false

    var configMagicRewardEnabled = false

    var configMagicRewardsExpireAt = 0L

    var configMagicRewardsProgress = 0f

    var configMagicMaxTtl = 0

    var configSupportEmail: String? = null

    var redirectUpgrade: String? = null

    var modulePayment = false

    var moduleHashtags = false

    var moduleLoop = false

    var moduleCyril = false

    var moduleFreemium = false

    var moduleLgb = false

    var moduleSmartphoto = false

    var moduleAstroLove = false

    var moduleUserRating = false

    var moduleUserRatingStats = false

    var moduleMatchingSurvey = false

    var moduleThreadAudio = false

    var moduleSecretAdmirers = false

    var moduleBoost = false

    var moduleVouchers = false

    var moduleUserCanDeleteAccount = false

    var moduleWaitingList = false

    // Raw JSON payload, kept out of the Realm schema
    @Ignore
    var attributes: Attributes? = null

    constructor(json: String) : this() {
        // The parsed copy is used only as a source. Its attributes come from the top-level
        // "attributes" key, named after the field because it has no SerializedName.
        val application = Gson().fromJson(json, Application::class.java)
        configEtagProfileFields = application.attributes?.config?.etagProfileFields
        configEtagFaqLinks = application.attributes?.config?.etagFaqLinks
        // A missing upload_maxsize, or a missing config object, falls back to 10485760 (10 × 1024
        // × 1024).
        configUploadMaxSize = application.attributes?.config?.uploadMaxsize ?: 10485760
        maxMailWithoutAnswer = application.attributes?.config?.maxMailWithoutAnswer ?: 8
        // Server values are multiplied by 1000, so a max_duration of 45 is stored as 45000. An
        // absent value gives 60000.
        configThreadAudioMaxDuration =
            application.attributes?.config?.threadAudio?.maxDuration?.let { it * 1000 } ?: 60000
        // Scaled by 1000 like the max duration. The default 86400000 equals 24 × 60 × 60 × 1000.
        configThreadAudioVisibleDuration =
            application.attributes?.config?.threadAudio?.visibleDuration?.let { it * 1000 }
                ?: 86400000
        configNinjaEnabled = application.attributes?.config?.ninja?.enabled ?: false
        // Enablement depends only on whether a magic_rewards object is present, so even an empty
        // object {} sets this to true.
        configMagicRewardEnabled = application.attributes?.config?.magicRewards != null
        // With no magic_rewards object, the expiry, progress and max TTL all fall back to zero.
        configMagicRewardsExpireAt = application.attributes?.config?.magicRewards?.expireAt ?: 0
        configMagicRewardsProgress = application.attributes?.config?.magicRewards?.progress ?: 0F
        configMagicMaxTtl = application.attributes?.config?.magicRewards?.maxTtl ?: 0
        configSupportEmail = application.attributes?.config?.supportEmail
        // Read from attributes, not from config, matching where Attributes declares
        // redirect_upgrade.
        redirectUpgrade = application.attributes?.redirectUpgrade
        // Every module flag falls back to false when the modules object or the flag itself is
        // missing.
        modulePayment = application.attributes?.modules?.payment ?: false
        moduleHashtags = application.attributes?.modules?.hashtags ?: false
        moduleLoop = application.attributes?.modules?.loop ?: false
        moduleFreemium = application.attributes?.modules?.freemium ?: false
        moduleLgb = application.attributes?.modules?.lgb ?: false
        moduleCyril = application.attributes?.modules?.cyril ?: false
        moduleSmartphoto = application.attributes?.modules?.smartphoto ?: false
        moduleAstroLove = application.attributes?.modules?.astroLove ?: false
        moduleUserRating = application.attributes?.modules?.userRating ?: false
        moduleUserRatingStats = application.attributes?.modules?.userRatingStats ?: false
        moduleMatchingSurvey = application.attributes?.modules?.matchingSurvey ?: false
        moduleThreadAudio = application.attributes?.modules?.threadAudio ?: false
        moduleSecretAdmirers = application.attributes?.modules?.secretAdmirers ?: false
        moduleBoost = application.attributes?.modules?.boost ?: false
        moduleVouchers = application.attributes?.modules?.vouchers ?: false
        // The JSON key user_can_delete_account reaches this field through the Modules property
        // canDeleteMyAccount.
        moduleUserCanDeleteAccount = application.attributes?.modules?.canDeleteMyAccount ?: false
        moduleWaitingList = application.attributes?.modules?.waitingList ?: false
    }

    /**
     * Each property maps a server key to a flag copied into the matching module field. Some keys
     * differ from the property name, such as freemium_2024 for freemium and waitinglist for
     * waitingList.
     */
    @Keep
    class Modules {
        @SerializedName("waitinglist")
        val waitingList: Boolean = false

        @SerializedName("user_can_delete_account")
        val canDeleteMyAccount: Boolean = false

        @SerializedName("payment")
        val payment: Boolean = false

        @SerializedName("hashtags")
        val hashtags: Boolean = false

        @SerializedName("loop")
        val loop: Boolean = false

        @SerializedName("freemium_2024")
        val freemium: Boolean = false

        @SerializedName("lgb")
        val lgb: Boolean = false

        @SerializedName("cyril")
        val cyril: Boolean = false

        @SerializedName("smartphoto")
        val smartphoto: Boolean = false

        @SerializedName("astro_love")
        val astroLove: Boolean = false

        @SerializedName("user_rating")
        val userRating: Boolean = false

        @SerializedName("user_rating_stats")
        val userRatingStats: Boolean = false

        @SerializedName("matching_survey")
        val matchingSurvey: Boolean = false

        @SerializedName("thread_audio")
        val threadAudio: Boolean = false

        @SerializedName("secret_admirers")
        val secretAdmirers: Boolean = false

        @SerializedName("boost")
        val boost: Boolean = false

        @SerializedName("vouchers")
        val vouchers: Boolean = false
    }

    /**
     * Mirrors the "attributes" object. Config and modules use their field names as JSON keys,
     * while redirect_upgrade is renamed.
     */
    @Keep
    inner class Attributes {
        val config: Config? = null

        @SerializedName("redirect_upgrade")
        val redirectUpgrade: String? = null

        val modules: Modules? = null
    }

    /**
     * Values here are copied into the configXxx fields and maxMailWithoutAnswer. A null from a
     * missing key is what triggers each constructor default.
     */
    @Keep
    class Config {
        @SerializedName("etag_profile_fields")
        val etagProfileFields: String? = null

        @SerializedName("etag_faq_links")
        val etagFaqLinks: String? = null

        /**
         * When null, the constructor stores 8.
         */
        @SerializedName("max_mail_without_answer")
        val maxMailWithoutAnswer: Int? = null

        @SerializedName("upload_maxsize")
        val uploadMaxsize: Long? = null

        @SerializedName("support_email")
        val supportEmail: String? = null

        /**
         * Durations arrive unscaled here. The constructor multiplies them by 1000.
         */
        @SerializedName("thread_audio")
        val threadAudio: ThreadAudio? = null

        /**
         * Read from the "ninja" key. Its enabled flag is copied directly, and false is used when
         * the object is absent.
         */
        val ninja: Ninja? = null

        @SerializedName("magic_rewards")
        val magicRewards: MagicRewards? = null

        @Keep
        inner class ThreadAudio {
            @SerializedName("max_duration")
            val maxDuration: Long? = null

            @SerializedName("visible_duration")
            val visibleDuration: Long? = null
        }

        @Keep
        inner class Ninja {
            val enabled = false
        }

        /**
         * Its presence alone sets configMagicRewardEnabled. The nested values default to zero when
         * null.
         */
        @Keep
        inner class MagicRewards {
            /**
             * A nullable Float, so a missing key gives null and the constructor stores 0F.
             */
            val progress: Float? = null

            @SerializedName("expire_at")
            val expireAt: Long? = null

            /**
             * An Int, unlike expireAt, which matches the Int type of configMagicMaxTtl.
             */
            @SerializedName("max_ttl")
            val maxTtl: Int? = null
        }
    }
}
