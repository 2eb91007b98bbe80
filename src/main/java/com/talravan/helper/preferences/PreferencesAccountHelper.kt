/*
 * Stores the signed-in account's identity in the app's plain shared preferences and mirrors it
 * into Crashlytics as the user id and a "user_gender" key. saveAccountPref writes the id, sex and
 * login. removeAccountPref sends an activity score event first, then clears those keys and related
 * activity-score, re-engagement and waiting-list keys, and resets the Crashlytics values to -1.
 * migrateUserIdPreference rewrites a user id that was stored as a Long into a String.
 */
package com.talravan.helper.preferences

import com.talravan.Constants
import com.talravan.data.account.Account
import com.talravan.extension.StringExtension.sha256
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.tracking.gtm.GTMEventHelper

object PreferencesAccountHelper {

    /**
     * Workaround to migrate previous user_id value from Long to String
     * Reading the user_id as a String
     *  - if it succeeds, nothing has to be migrated
     *  - if it fails, the Long value is removed and stored again as a String
     */
    fun migrateUserIdPreference() {
        // Reading the key as a String throws ClassCastException only when the stored value is
        // another type, such as a Long; a String or a missing key leaves the preference untouched.
        try {
            SharedPreferencesHelper.get().getString(Constants.Preference.USER_ID.key, null)
        } catch (ex: ClassCastException) {
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.MIGRATION,
                "migrateUserIdPreference",
                ex
            )
            // The -1L default works as a sentinel: a stored 42L is rewritten as "42", while a read
            // of -1 only removes the key.
            val userIdOld =
                SharedPreferencesHelper.get().getLong(Constants.Preference.USER_ID.key, -1L)

            val editor = SharedPreferencesHelper.get().edit()
            editor.remove(Constants.Preference.USER_ID.key)
            if (userIdOld != -1L) editor.putString(
                Constants.Preference.USER_ID.key,
                userIdOld.toString()
            )
            editor.apply()
        }
    }

    /**
     * The event is sent before the keys below are removed, so it runs while the account
     * preferences are still in place.
     */
    fun removeAccountPref() {
        // Send activity score event to GTM
        GTMEventHelper.sendActivityScoreEvent()

        // Reset user pref on preference
        val editor = SharedPreferencesHelper.get().edit()
        editor.remove(Constants.Preference.USER_ID.key)
        FirebaseCrashlyticsHelper.crashlytics?.setUserId("-1")
        editor.remove(Constants.Preference.USER_SEX.key)
        FirebaseCrashlyticsHelper.crashlytics?.setCustomKey("user_gender", -1)
        editor.remove(Constants.Preference.ACTIVITY_SCORE_POINTS.key)
        editor.remove(Constants.Preference.ACTIVITY_SCORE_EVENT_PREPARED.key)
        editor.remove(Constants.Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key)
        editor.remove(Constants.Preference.REENGAGE_BY_PROFILE_FIELD_NEED_EDITION.key)
        editor.remove(Constants.Preference.REENGAGE_BY_PROFILE_FIELD_ALREADY_USED.key)
        editor.remove(Constants.Preference.REENGAGE_BY_PROFILE_FIELD_LAST_PUSH.key)
        editor.remove(Constants.Preference.WAITING_LIST_NO_SUB_SINCE.key)
        editor.apply()
    }

    fun saveAccountPref(account: Account) {
        // Save user pref on preference
        val editor = SharedPreferencesHelper.get().edit()
        editor.putString(Constants.Preference.USER_ID.key, account.id)
        // Crashlytics receives the SHA-256 of the id, while preferences keep the raw id.
        FirebaseCrashlyticsHelper.crashlytics?.setUserId(account.id.sha256())
        // A sex of -1 is treated as unknown, so any earlier stored USER_SEX value and Crashlytics
        // gender are left as they were.
        if (account.sex != -1) {
            editor.putInt(Constants.Preference.USER_SEX.key, account.sex)
            FirebaseCrashlyticsHelper.crashlytics?.setCustomKey(
                "user_gender",
                account.sex
            )
        }
        editor.apply()

        // Save user login
        saveLogin(account.email)
    }

    /**
     * With Android SharedPreferences, putString with a null login acts like removing the key.
     */
    fun saveLogin(userLogin: String?) {
        val editor = SharedPreferencesHelper.get().edit()
        editor.putString(
            Constants.Preference.USER_LOGIN.key,
            userLogin
        )
        editor.apply()
    }

    fun isAccountBoy(): Boolean {
        // A missing key reads as -1, so both this check and isAccountGirl return false until a sex
        // has been saved.
        return (SharedPreferencesHelper.get().getInt(Constants.Preference.USER_SEX.key, -1) == 0)
    }

    fun isAccountGirl(): Boolean {
        return (SharedPreferencesHelper.get().getInt(Constants.Preference.USER_SEX.key, -1) == 1)
    }
}
