package com.zenneto.data.application

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore

// This file is one part of the Application class. It holds the module flag
// properties that write through to Realm when the object is managed, and the
// constructor that reads a JSON payload into the object's configuration and module
// settings. The members below are declared in other parts and are used here:
//   var configEtag: String?
//   var configUploadMaxSize: Long
//   var maxMailWithoutAnswer: Int?
//   var configThreadAudioMaxDuration: Long
//   var configThreadAudioVisibleDuration: Long
//   var configNinjaEnabled: Boolean
//   var configMagicRewardEnabled: Boolean
//   var configMagicRewardsExpireAt: Long
//   var configMagicRewardsProgress: Float
//   var configMagicMaxTtl: Int
//   var redirectUpgrade: String?
//   var moduleFacebookRegister: Boolean
//   var moduleFacebookRegisterBypass: Boolean
//   var moduleCyril: Boolean
//   var moduleAstroLove: Boolean
//   val io_realm_kotlin_objectReference: RealmObjectReference<Application>?
//   class Config
//   class Modules
//   setModuleHashtags, setModuleLab, setModuleLoop, setModuleMatchingSurvey,
//   setModulePasswordReset, setModulePayment, setModuleSecretAdmirers,
//   setModuleSmartphoto, setModuleThreadAudio, setModuleUserRating,
//   setModuleUserRatingStats, setRedirectUpgrade
open class Application: RealmObject {

    /**
     * Not stored in Realm; it only carries the parsed JSON so the constructor can copy values out
     * of it.
     */
    @Ignore
    var attributes: Attributes? = null

    var moduleAsyncPictureUpload: Boolean = false

    var moduleSwipeRecommendations : Boolean = false
    var moduleBoost : Boolean = false
    var moduleVouchers : Boolean = false

    /**
     * Gson fills these fields by reflection, so the class and its field names must survive code
     * shrinking. The private setters leave Gson as the only writer.
     */
    @Keep
    class Attributes {
        var config: Config? = null
            private set
        var modules: Modules? = null
            private set
        @SerializedName("redirect_upgrade")
        var redirectUpgrade: String? = null
            private set
    }

    constructor()

    /**
     * Gson builds a throwaway Application from the payload, and its values are copied onto this
     * object. Any field missing from the JSON falls back to the default given below, so a partial
     * or empty payload still yields a complete configuration.
     */
    constructor(json: String): this() {
        val application = Gson().fromJson(json, Application::class.java)

        this.configEtag = application.attributes?.config?.etag
        // Default upload limit is 10485760 bytes, which is 10 × 1024 × 1024 (10 MiB).
        this.configUploadMaxSize = application.attributes?.config?.uploadMaxsize ?: 10485760
        this.maxMailWithoutAnswer = application.attributes?.config?.maxMailWithoutAnswer ?: 8
        // The payload gives seconds and this stores milliseconds, so 45 becomes 45000. With no
        // value the default is 60000 ms, which is 60 s.
        this.configThreadAudioMaxDuration = (application.attributes?.config?.threadAudio?.maxDuration?.times(1000)) ?: 60000
        // Same seconds-to-milliseconds conversion. The default 86400000 ms is 24 hours.
        this.configThreadAudioVisibleDuration = (application.attributes?.config?.threadAudio?.visibleDuration?.times(1000)) ?: 86400000

        val configNinja = (application.attributes?.config?.ninja?.enabled)
        // The lambda after ?: is invoked only when the flag is absent, because the let block
        // returns Unit, which is non-null. Both paths end with the property set.
        configNinja?.let { this.configNinjaEnabled = it} ?: { this.configNinjaEnabled = false }()

        // Rewards count as enabled whenever the magicRewards object is present, whatever its
        // contents. Only its absence disables them.
        this.configMagicRewardEnabled = application.attributes?.config?.magicRewards?.let {
            true
        } ?: false

        this.configMagicRewardsExpireAt = application.attributes?.config?.magicRewards?.expireAt ?: 0
        this.configMagicRewardsProgress = application.attributes?.config?.magicRewards?.progress ?: 0f
        this.configMagicMaxTtl = application.attributes?.config?.magicRewards?.maxTtl ?: 0

        this.redirectUpgrade = application.attributes?.redirectUpgrade ?: null
        this.modulePayment = application.attributes?.modules?.payment ?: false
        this.modulePasswordReset = application.attributes?.modules?.resetPassword ?: false

        this.moduleFacebookRegister = application.attributes?.modules?.facebookRegister ?: false
        this.moduleFacebookRegisterBypass = application.attributes?.modules?.facebookRegisterBypass ?: false

        this.moduleHashtags = application.attributes?.modules?.hashtags ?: false
        this.moduleLoop = application.attributes?.modules?.loop ?: false
        this.moduleCyril = application.attributes?.modules?.cyril ?: false
        this.moduleLab = application.attributes?.modules?.lab ?: false
        this.moduleSmartphoto = application.attributes?.modules?.smartphoto ?: false
        this.moduleAstroLove = application.attributes?.modules?.astroLove ?: false
        this.moduleUserRating = application.attributes?.modules?.userRating ?: false
        this.moduleUserRatingStats = application.attributes?.modules?.userRatingStats ?: false
        this.moduleMatchingSurvey = application.attributes?.modules?.matchingSurvey ?: false
        this.moduleThreadAudio = application.attributes?.modules?.threadAudio ?: false

        val secretAdmirers = application.attributes?.modules?.secretAdmirers
        // Same pattern as configNinja: an absent flag forces false, so a previous true is not
        // kept.
        secretAdmirers?.let { this.moduleSecretAdmirers  = it } ?: {this.moduleSecretAdmirers = false}()

        val swipeRecommendations = application.attributes?.modules?.swipeRecommendations
        swipeRecommendations?.let { this.moduleSwipeRecommendations  = it } ?: {this.moduleSwipeRecommendations = false}()

        val boost = application.attributes?.modules?.boost
        boost?.let { this.moduleBoost  = it } ?: {this.moduleBoost = false}()

        val vouchers = application.attributes?.modules?.vouchers
        vouchers?.let { this.moduleVouchers  = it } ?: {this.moduleVouchers = false}()

        val asyncPictureUpload = application.attributes?.modules?.asyncPictureUpload
        asyncPictureUpload?.let { this.moduleAsyncPictureUpload = it} ?: {this.moduleAsyncPictureUpload = false}()
    }

}
