/*
 * Keeps one Application configuration record from Realm in memory and answers feature-module
 * questions from it. get() loads the first stored record into the shared application field on
 * first use and returns the cached value after that; update and delete set that field as well as
 * writing to or clearing the store. Most checks return false when no configuration exists. Several
 * read a debug preference that inverts the stored flag, and with that preference on, a missing
 * configuration counts as enabled.
 */
package com.talravan.data.config.application

import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.extension.RealmExtensionHelper
import com.talravan.helper.preferences.SharedPreferencesHelper

object ApplicationDao {

    /**
     * Shared cache for every check below. Being a JvmField, it is exposed as a plain field, so
     * Java code can set it without going through get().
     */
    @JvmField
    var application: Application? = null

    /**
     * Once a record is cached, no query runs. While Realm holds no record, the field stays null,
     * so every call queries again.
     */
    fun get(): Application? {
        if (application == null) {
            application = with(RealmExtensionHelper) { Application().realmQueryFirst() }
        }
        return application
    }

    /**
     * The cache is set before the write. Passing null clears the cache but leaves the stored
     * record in place, and performAfter is never handed on.
     */
    fun update(data: Application?, performAfter: () -> Unit) {
        application = data
        data?.apply { with(RealmExtensionHelper) { realmInsertOrUpdate(performAfter) } }
    }

    fun delete() {
        application = null
        with(RealmExtensionHelper) { Application().realmDelete() }
    }

    /**
     * Needs modulePayment and an account whose sex is 0. The passed account wins, and AccountDao
     * is only asked when none is given. With no account anywhere, sex is null, so the result is
     * false.
     */
    fun isModulePaymentEnabled(account: Account? = null): Boolean {
        get()?.apply {
            if (modulePayment && (account ?: AccountDao.get())?.sex == 0) {
                return true
            }
        }
        return false
    }

    fun isModuleHashtagsEnabled(): Boolean {
        return get()?.moduleHashtags ?: return false
    }

    fun isModuleLoopEnabled(): Boolean {
        // The debug preference inverts the flag; without config the inverted module counts as enabled
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_LOOP.key, false)) {
            return get()?.moduleLoop?.not() ?: return true
        }
        return get()?.moduleLoop ?: return false
    }

    /**
     * Cyril is gated by the loop check, including that check's own inverse preference. If loop is
     * off, the result is false whatever the Cyril flag or its preference says.
     */
    fun isModuleCyrilEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_CYRIL.key, false)) {
            return when {
                isModuleLoopEnabled().not() -> false
                get()?.moduleCyril?.not() ?: return true -> true
                else -> false
            }
        }
        // Example: both preferences off, moduleLoop true, moduleCyril false gives false; with
        // moduleCyril true it gives true.
        return when {
            isModuleLoopEnabled().not() -> false
            get()?.moduleCyril ?: return false -> true
            else -> false
        }
    }

    fun isModuleFreemiumEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_FREEMIUM.key, false)) {
            return get()?.moduleFreemium?.not() ?: return true
        }
        return get()?.moduleFreemium ?: return false
    }

    fun isModuleLgbEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_LGB.key, false)) {
            return get()?.moduleLgb?.not() ?: return true
        }
        return get()?.moduleLgb ?: return false
    }

    fun isModuleSmartphotoEnabled(): Boolean {
        return get()?.moduleSmartphoto ?: return false
    }

    fun isModuleAstroLoveEnabled(): Boolean {
        return get()?.moduleAstroLove ?: return false
    }

    fun isModuleUserRatingEnabled(): Boolean {
        return get()?.moduleUserRating ?: return false
    }

    /**
     * Stats are reported only when user rating itself is enabled, and a null stats flag yields
     * false.
     */
    fun isModuleUserRatingStatsEnabled(): Boolean {
        return when {
            isModuleUserRatingEnabled().not() -> false
            get()?.moduleUserRatingStats ?: return false -> true
            else -> false
        }
    }

    fun isModuleMatchingSurveyEnabled(): Boolean {
        return get()?.moduleMatchingSurvey ?: return false
    }

    fun isModuleThreadAudioEnabled(): Boolean {
        return get()?.moduleThreadAudio ?: return false
    }

    fun isModuleSecretAdmirersEnabled(): Boolean {
        return get()?.moduleSecretAdmirers ?: return false
    }

    /**
     * Unlike the payment check, this always reads the stored account and cannot take one as an
     * argument.
     */
    fun isModuleBoostEnabled(): Boolean {
        get()?.apply {
            if (moduleBoost && AccountDao.get()?.sex == 0) {
                return true
            }
        }
        return false
    }

    fun isModuleVouchersEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_VOUCHERS.key, false)) {
            return get()?.moduleVouchers?.not() ?: return true
        }
        return get()?.moduleVouchers ?: return false
    }

    fun isModuleUserCanDeleteAccountEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_USER_CAN_DELETE_ACCOUNT.key, false)) {
            return get()?.moduleUserCanDeleteAccount?.not() ?: return true
        }
        return get()?.moduleUserCanDeleteAccount ?: return false
    }

    fun isModuleWaitingListEnabled(): Boolean {
        if (SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_MODULE_INVERSE_WAITING_LIST.key, false)) {
            return get()?.moduleWaitingList?.not() ?: return true
        }
        return get()?.moduleWaitingList ?: return false
    }

    /**
     * Fallback is 10 * 1024 * 1024 = 10485760 bytes, typed as Long.
     */
    val configUploadMaxSize get() = get()?.configUploadMaxSize ?: 10 * 1024 * 1024L // Default 10 MB

    /**
     * The string resource is used when there is no configuration or its support email is null.
     */
    fun getConfigSupportEmail() = get()?.configSupportEmail ?: App.getString(R.string.support_default_email)

}
