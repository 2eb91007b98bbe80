/*
 * Defines one settings record in two shapes. The first is a Realm object whose flat config and
 * module fields are stored locally under a string id. The second is a tree of Gson-mapped classes,
 * Attributes holding Config and Modules, that matches JSON keys. The tree is held in attributes,
 * which Realm skips, so it is not stored with the record. Fields in the tree have private setters,
 * so other code can only read them, while Gson fills them by reflection.
 */
package com.zenneto.data.application

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

open class Application : RealmObject {
    /**
     * As the primary key, id identifies each stored Application, so two stored records cannot
     * share one id.
     */
    @PrimaryKey
    var id: String? = null
    var configEtag: String? = null
    var configUploadMaxSize: Long = 0

    /**
     * Unlike the other config numbers this is nullable, so an unset value stays distinct from 0.
     */
    var maxMailWithoutAnswer: Int? = null
    var configThreadAudioMaxDuration: Long = 0
    var configThreadAudioVisibleDuration: Long = 0
    /**
     * Flags like this one default to false, so a feature counts as off until a value is written.
     */
    var configNinjaEnabled = false
    var configMagicRewardEnabled = false
    var configMagicRewardsExpireAt: Long = 0
    var configMagicRewardsProgress = 0f
    var configMagicMaxTtl = 0

    var redirectUpgrade: String? = null

    /**
     * Module flags default to false, so every module is off on a fresh object.
     */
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
     * Realm neither stores nor tracks this field, so objects Realm creates keep the initial null
     * here.
     */
    @Ignore
    var attributes: Attributes? = null

    /**
     * Keep stops code shrinking from removing or renaming this class, which Gson reflection
     * depends on.
     */
    @Keep
    class Attributes {
        @SerializedName("redirect_upgrade")
        var redirectUpgrade: String? = null
            private set

        /**
         * With no SerializedName, the JSON keys for config and modules are the field names
         * themselves.
         */
        var config: Config? = null
            private set

        var modules: Modules? = null
            private set
    }

    @Keep
    @Suppress("unused")
    class Config {
        /**
         * When a key is missing from the JSON, Gson leaves the initializer value, so numbers stay
         * 0 and flags stay false.
         */
        @SerializedName("upload_max_size")
        var uploadMaxSize: Long = 0
            private set

        @SerializedName("startup_etag")
        var startupEtag: String? = null
            private set

        @SerializedName("thread_audio_min_duration")
        var threadAudioMaxDuration: Long = 0
            private set

        @SerializedName("thread_audio_visible_duration")
        var threadAudioVisibleDuration: Long = 0
            private set

        @SerializedName("smartsexe_max_ttl")
        var smartsexeMaxTtl: Long = 0
            private set

        @SerializedName("magic_rewards_progress")
        var magicRewardsProgress = 0f
            private set

        @SerializedName("magic_rewards_expire_at")
        var magicRewardsExpireAt: Long = 0
            private set

        @SerializedName("max_mail_without_answer_threshold")
        var maxMailWithoutAnswerThreshold = 0
            private set

        @SerializedName("magic_rewards_enabled")
        var magicRewardsEnabled = false
            private set

        @SerializedName("ninja_enabled")
        var ninjaEnabled = false
            private set
    }

    @Keep
    class Modules {
        /**
         * The payment and password flags are non-null and default to false when their key is
         * absent.
         */
        @SerializedName("payment")
        var payment = false
            private set

        @SerializedName("password")
        var password = false
            private set

        /**
         * This and the later flags are nullable, so an absent key leaves null rather than false.
         */
        @SerializedName("facebookRegister")
        var facebookRegister: Boolean? = null
            private set

        @SerializedName("facebookRegisterBypass")
        var facebookRegisterBypass: Boolean? = null
            private set

        @SerializedName("hashtags")
        var hashtags: Boolean? = null
            private set

        @SerializedName("loop")
        var loop: Boolean? = null
            private set

        @SerializedName("cyril")
        var cyril: Boolean? = null
            private set

        @SerializedName("lab")
        var lab: Boolean? = null
            private set

        /**
         * The JSON key is plural while the field name is singular.
         */
        @SerializedName("smartphotos")
        var smartphoto: Boolean? = null
            private set

        @SerializedName("astro_love")
        var astroLove: Boolean? = null
            private set

        @SerializedName("user_rating")
        var userRating: Boolean? = null
            private set

        @SerializedName("matching_survey")
        var matchingSurvey: Boolean? = null
            private set

        @SerializedName("thread_audio")
        var threadAudio: Boolean? = null
            private set

        @SerializedName("secret_admirers")
        var secretAdmirers: Boolean? = null
            private set

        @SerializedName("swipe_recommendations")
        var swipeRecommendations: Boolean? = null
            private set

        @SerializedName("user_rating_stats")
        var userRatingStats: Boolean? = null
            private set

        @SerializedName("boost")
        var boost: Boolean? = null
            private set

        @SerializedName("vouchers")
        var vouchers: Boolean? = null
            private set

        @SerializedName("async_picture_upload")
        var asyncPictureUpload: Boolean? = null
            private set
    }
}
