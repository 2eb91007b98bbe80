/*
 * Stores a server application configuration as one flat Realm record. The JSON constructor parses
 * the attributes document with Gson into the nested Attributes, Config and Modules holders, then
 * copies each value into a top-level column of Application. No column holds the holders
 * themselves; they live only during that constructor. Missing keys or objects become 0, false or
 * null, so a partial payload still yields a complete record.
 */
package com.zenneto.data.application

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class Application : RealmObject {

    /**
     * Unique key for the record; the JSON constructor never assigns it, so an instance built from
     * JSON keeps the empty string until a caller sets one.
     */
    @PrimaryKey
    var id: String? = ""
    var configEtag: String? = null
    /**
     * Filled from the Long upload_maxsize via toInt, which keeps only the low 32 bits: 10485760
     * stays 10485760, but a value above 2147483647 wraps, possibly to a negative number.
     */
    var configUploadMaxSize: Int = 0
    /**
     * Nullable, yet the JSON constructor always writes a number here, which is 0 when
     * max_mail_without_answer is absent.
     */
    var maxMailWithoutAnswer: Int? = 0
    var configThreadAudioMaxDuration: Int = 0
    var configThreadAudioVisibleDuration: Int = 0
    var configNinjaEnabled = false
    var configMagicRewardEnabled = false
    var configMagicRewardsExpireAt: Int = 0
    var configMagicRewardsProgress: Float = 0f
    var configMagicMaxTtl: Int = 0
    var redirectUpgrade: String? = null
    var modulePayment = false
    var modulePasswordReset = false
    var moduleFacebookRegister = false
    var moduleFacebookRegisterBypass = false
    var moduleHashtags = false
    var moduleLoop = false
    var moduleCyril = false
    var moduleLab = false
    var moduleSmartphoto = false
    var moduleAstroLove = false
    var moduleUserRating = false
    var moduleUserRatingStats = false
    var moduleMatchingSurvey = false
    var moduleThreadAudio = false
    var moduleSecretAdmirers = false
    var moduleSwipeRecommendations = false
    var moduleBoost = false
    var moduleVouchers = false
    var moduleAsyncPictureUpload = false

    /**
     * Realm needs this empty constructor to create stored records; it leaves every column at its
     * declared default.
     */
    constructor()

    // Flattens the application attributes JSON into the stored columns
    constructor(json: String) {
        // Gson throws on malformed JSON and returns null for an empty string, in which case an
        // empty Attributes is used; every field below falls back to 0, false or null when its JSON
        // key is missing.
        val app = Gson().fromJson(json, Attributes::class.java) ?: Attributes()
        configEtag = app.config?.etag
        configUploadMaxSize = app.config?.uploadMaxsize?.toInt() ?: 0
        maxMailWithoutAnswer = app.config?.maxMailWithoutAnswer ?: 0
        configThreadAudioMaxDuration = app.config?.threadAudio?.maxDuration?.toInt() ?: 0
        configThreadAudioVisibleDuration = app.config?.threadAudio?.visibleDuration?.toInt() ?: 0
        configNinjaEnabled = app.config?.ninja?.enabled ?: false
        // True whenever a magic_rewards object is present at all, even an empty {} whose fields
        // are all missing; a missing or JSON null magic_rewards gives false.
        configMagicRewardEnabled = app.config?.magicRewards != null
        // expire_at goes through the same Long-to-Int narrowing as the upload size, as do both
        // audio durations above.
        configMagicRewardsExpireAt = app.config?.magicRewards?.expireAt?.toInt() ?: 0
        configMagicRewardsProgress = app.config?.magicRewards?.progress ?: 0f
        configMagicMaxTtl = app.config?.magicRewards?.maxTtl ?: 0
        redirectUpgrade = app.redirectUpgrade
        modulePayment = app.modules?.payment ?: false
        modulePasswordReset = app.modules?.resetPassword ?: false
        moduleFacebookRegister = app.modules?.facebookRegister ?: false
        moduleFacebookRegisterBypass = app.modules?.facebookRegisterBypass ?: false
        moduleHashtags = app.modules?.hashtags ?: false
        moduleLoop = app.modules?.loop ?: false
        moduleCyril = app.modules?.cyril ?: false
        moduleLab = app.modules?.lab ?: false
        moduleSmartphoto = app.modules?.smartphoto ?: false
        moduleAstroLove = app.modules?.astroLove ?: false
        moduleUserRating = app.modules?.userRating ?: false
        moduleUserRatingStats = app.modules?.userRatingStats ?: false
        moduleMatchingSurvey = app.modules?.matchingSurvey ?: false
        moduleThreadAudio = app.modules?.threadAudio ?: false
        moduleSecretAdmirers = app.modules?.secretAdmirers ?: false
        moduleSwipeRecommendations = app.modules?.swipeRecommendations ?: false
        moduleBoost = app.modules?.boost ?: false
        moduleVouchers = app.modules?.vouchers ?: false
        moduleAsyncPictureUpload = app.modules?.asyncPictureUpload ?: false
    }

    @Keep
    inner class Attributes {
        var config: Config? = null
            /**
             * Setters are private to the holder, so only Gson's reflective writes change these
             * values.
             */
            private set
        var modules: Modules? = null
            private set

        @SerializedName("redirect_upgrade")
        var redirectUpgrade: String? = null
            private set
    }

    @Keep
    inner class Config {
        @SerializedName("upload_maxsize")
        var uploadMaxsize: Long? = null
            private set
        /**
         * The etag column comes from the etag_profile_fields key, not from a key named etag.
         */
        @SerializedName("etag_profile_fields")
        var etag: String? = null
            private set
        @SerializedName("max_mail_without_answer")
        var maxMailWithoutAnswer: Int? = null
            private set
        @SerializedName("thread_audio")
        var threadAudio: ThreadAudio? = null
            private set
        @SerializedName("magic_rewards")
        var magicRewards: MagicRewards? = null
            private set
        /**
         * With no SerializedName, Gson reads the key ninja and, inside it, enabled.
         */
        var ninja: Ninja? = null
            private set

        @Keep
        inner class ThreadAudio {
            @SerializedName("max_duration")
            var maxDuration: Long? = null
                private set
            @SerializedName("visible_duration")
            var visibleDuration: Long? = null
                private set
        }

        @Keep
        inner class Ninja {
            var enabled: Boolean = false
                private set
        }

        @Keep
        inner class MagicRewards {
            @SerializedName("expire_at")
            var expireAt: Long? = null
                private set
            @SerializedName("max_ttl")
            var maxTtl: Int? = null
                private set
            var progress: Float? = null
                private set
        }
    }

    /**
     * Each flag is copied one to one into a module column, and an omitted key leaves it false, the
     * same as an explicit false. Adding a module needs a field here, a column on Application and
     * an assignment in the JSON constructor.
     */
    @Keep
    inner class Modules {
        /**
         * A SerializedName equal to the field name still pins the JSON key if the field is
         * renamed.
         */
        @SerializedName("payment")
        var payment: Boolean = false
            private set
        @SerializedName("reset_password")
        var resetPassword: Boolean = false
            private set
        @SerializedName("facebook_register")
        var facebookRegister: Boolean = false
            private set
        @SerializedName("facebook_register_bypass")
        var facebookRegisterBypass: Boolean = false
            private set
        @SerializedName("hashtags")
        var hashtags: Boolean = false
            private set
        @SerializedName("loop")
        var loop: Boolean = false
            private set
        @SerializedName("cyril")
        var cyril: Boolean = false
            private set
        @SerializedName("lab")
        var lab: Boolean = false
            private set
        @SerializedName("smartphoto")
        var smartphoto: Boolean = false
            private set
        @SerializedName("astro_love")
        var astroLove: Boolean = false
            private set
        @SerializedName("user_rating")
        var userRating: Boolean = false
            private set
        @SerializedName("user_rating_stats")
        var userRatingStats: Boolean = false
            private set
        @SerializedName("matching_survey")
        var matchingSurvey: Boolean = false
            private set
        @SerializedName("thread_audio")
        var threadAudio: Boolean = false
            private set
        @SerializedName("secret_admirers")
        var secretAdmirers: Boolean = false
            private set
        @SerializedName("swipe_recommendations")
        var swipeRecommendations: Boolean = false
            private set
        @SerializedName("boost")
        var boost: Boolean = false
            private set
        @SerializedName("vouchers")
        var vouchers: Boolean = false
            private set
        @SerializedName("async_picture_upload")
        var asyncPictureUpload: Boolean = false
            private set
    }
}
