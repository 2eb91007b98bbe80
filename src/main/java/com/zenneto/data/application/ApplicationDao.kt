/*
 * Keeps one Application record, caching a detached copy in memory and reading, replacing or
 * deleting the stored copy through Realm. get() fills the cache on first use. update() and
 * delete() change the cache at once but write to Realm asynchronously, so reads see the new value
 * before the write finishes. Each module check reads get(), and some also read the account, a
 * debug preference that inverts the stored flag, or another check.
 */
package com.zenneto.data.application

import com.zenneto.data.user.account.AccountDao
import com.zenneto.extension.RealmExtensionHelper
import com.zenneto.extension.getRealmInstance
import com.zenneto.extension.realmTransaction
import com.zenneto.helper.preferences.SharedPreferencesHelper
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query

object ApplicationDao {
    /**
     * In-memory cache shared by get(), update() and delete(); null means the next get() queries
     * Realm again.
     */
    private var application: Application? = null

    fun get(): Application? {
        // A cached record is returned without touching Realm, so stored changes made elsewhere are
        // not seen until the cache is reset.
        application?.let { return application }
        val realm = getRealmInstance(Application())
        application = RealmExtensionHelper.queryTransaction {
            realm.query<Application>().first().find()?.let {
                // copyFromRealm gives an unmanaged copy that the cache can keep after the query's
                // Realm state moves on; an invalid result leaves the cache null.
                if (it.isValid()) realm.copyFromRealm(it) else null
            }
        }
        return application
    }

    fun delete() {
        // Cleared first so get() stops returning the record even while the asynchronous delete is
        // still pending.
        application = null

        RealmExtensionHelper.asyncTransaction({
            val realm = getRealmInstance(Application())
            realm.realmTransaction { realmTransaction ->
                RealmExtensionHelper.queryTransaction {
                    realm.query<Application>().first().find()?.let { if (it.isValid()) it else null }
                }?.let {
                    // findLatest maps the queried object to its live instance inside this write
                    // transaction, which delete() requires; if it is already gone, nothing is
                    // deleted.
                    realmTransaction.findLatest(it)?.let { latest -> realmTransaction.delete(latest) }
                }
            }
        }, null)
    }

    fun isModulePaymentEnable(): Boolean {
        return if (get()?.modulePayment == true) {
            // Needs the module flag plus either sex == 0 or the forced flag; with the module flag
            // off, the forced flag has no effect.
            AccountDao.get()?.sex == 0 || shouldWaitShopPaymentForced
        }
        else false
    }

    fun isModulePasswordResetEnable(): Boolean = get()?.modulePasswordReset ?: false
    fun isModuleFacebookRegisterEnable(): Boolean = get()?.moduleFacebookRegister ?: false
    fun isModuleFacebookRegisterBypassEnable(): Boolean {
        return if (isModuleFacebookRegisterEnable()) get()?.moduleFacebookRegisterBypass ?: false
        else false
    }
    fun isModuleHashtagsEnable(): Boolean = get()?.moduleHashtags ?: false
    fun isModuleLoopEnable(): Boolean {
        // When the debug preference is set the result is inverted, so a missing record (null)
        // counts as enabled.
        return if (SharedPreferencesHelper.get().getBoolean("Debug_ModuleInverse_loop", false)) get()?.moduleLoop != true
        else get()?.moduleLoop ?: false
    }
    fun isModuleCyrilEnable(): Boolean {
        // Cyril is only ever enabled when the loop check passes, including that check's own debug
        // inversion.
        return if (SharedPreferencesHelper.get().getBoolean("Debug_ModuleInverse_cyril", false)) isModuleLoopEnable() && get()?.moduleCyril != true
        else isModuleLoopEnable() && get()?.moduleCyril ?: false
    }
    fun isModuleSmartphotoEnable(): Boolean = get()?.moduleSmartphoto ?: false
    fun isModuleAstroLoveEnable(): Boolean = get()?.moduleAstroLove ?: false
    fun isModuleUserRatingEnable(): Boolean = get()?.moduleUserRating ?: false
    fun isModuleUserRatingStatsEnable(): Boolean {
        return if (isModuleUserRatingEnable()) get()?.moduleUserRatingStats ?: false
        else false
    }
    fun isModuleMatchingSurveyEnable(): Boolean = get()?.moduleMatchingSurvey ?: false
    fun isModuleThreadAudioEnable(): Boolean = get()?.moduleThreadAudio ?: false
    fun isModuleSecretAdmirersEnable(): Boolean = get()?.moduleSecretAdmirers ?: false
    fun isModuleSwipeRecommendationsEnable(): Boolean {
        return if (SharedPreferencesHelper.get().getBoolean("Debug_ModuleInverse_swipe_recommendations", false)) get()?.moduleSwipeRecommendations != true
        else get()?.moduleSwipeRecommendations ?: false
    }
    fun isModuleBoostEnable(): Boolean {
        return if (get()?.moduleBoost == true) AccountDao.get()?.sex == 0
        else false
    }
    fun isModuleVouchersEnable(): Boolean {
        return if (SharedPreferencesHelper.get().getBoolean("Debug_ModuleInverse_vouchers", false)) get()?.moduleVouchers != true
        else get()?.moduleVouchers ?: false
    }
    fun isModuleAsyncPictureUploadEnable(): Boolean {
        return if (SharedPreferencesHelper.get().getBoolean("Debug_ModuleInverse_async_picture_upload", false)) get()?.moduleAsyncPictureUpload != true
        else get()?.moduleAsyncPictureUpload ?: false
    }

    // Defaults to 10 MB
    fun getConfigUploadMaxSize(): Long = get()?.configUploadMaxSize ?: 10485760L

    fun update(data: Application?) {
        // Passing null clears only the cache; the stored record is left unchanged.
        application = data
        data?.let {
            RealmExtensionHelper.asyncTransaction({
                val realm = getRealmInstance(it)
                realm.realmTransaction { realmTransaction ->
                    realmTransaction.copyToRealm(it, UpdatePolicy.ALL)
                }
            }, null)
        }
    }

    /**
     * Read by isModulePaymentEnable() to allow payment regardless of the account's sex value.
     */
    var shouldWaitShopPaymentForced: Boolean = false
}
