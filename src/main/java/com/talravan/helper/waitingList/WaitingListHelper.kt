package com.talravan.helper.waitingList

import android.os.Bundle
import com.talravan.Constants
import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper

/**
 * The waiting list holds a signed-in member without a subscription while the waitinglist module
 * is on; a subscription takes the member out of it. WAITING_LIST_NO_SUB_SINCE keeps when the
 * member was first seen without a subscription.
 */
object WaitingListHelper {

    /**
     * Module on and a stored account without a subscription.
     */
    fun isEligible(): Boolean {
        // Without a stored account the member is never eligible, whatever the module says.
        val account = AccountDao.get() ?: return false
        return ApplicationDao.isModuleWaitingListEnabled() && account.subscription?.hasSub != true
    }

    /**
     * Starts the no-subscription time when the member has none and no time is stored yet; a
     * subscription clears it.
     */
    fun updateNoSubTimestamp() {
        val preferences = SharedPreferencesHelper.get()
        val key = Constants.Preference.WAITING_LIST_NO_SUB_SINCE.key
        // A null account counts as having no subscription, so the time can start before an account
        // is stored.
        if (AccountDao.get()?.subscription?.hasSub == true) {
            preferences.edit().remove(key).apply()
        } else if (!preferences.contains(key)) {
            preferences.edit().putLong(key, System.currentTimeMillis()).apply()
        }
    }

    /**
     * True for an eligible member. With the developer bypass on, the wait ends once the member has
     * been without a subscription for the bypass TTL.
     */
    fun shouldShowWaitingList(): Boolean {
        if (!isEligible()) return false
        val preferences = SharedPreferencesHelper.get()
        if (preferences.getBoolean(Constants.Preference.DEV_SETTINGS_WAITING_LIST_BYPASS.key, false)) {
            // With no stored time, since is now, so the elapsed time is 0.
            val since = preferences.getLong(Constants.Preference.WAITING_LIST_NO_SUB_SINCE.key, System.currentTimeMillis())
            // A TTL of 0 ends the wait at once, because 0 < 0 is false.
            val ttl = preferences.getLong(Constants.Preference.DEV_SETTINGS_WAITING_LIST_BYPASS_TTL.key, 0L)
            // Example: since 10000, now 70000, TTL 60000. Then 60000 < 60000 is false, so the list
            // is no longer shown.
            return System.currentTimeMillis() - since < ttl
        }
        return true
    }

    /**
     * Logged on each resume of the signed-in part for an eligible member, with the time spent
     * without a subscription (ms).
     */
    fun sendWaitingListEligibilityEvent() {
        if (!isEligible()) return
        // Without a stored time the duration sent is about 0.
        val since = SharedPreferencesHelper.get().getLong(Constants.Preference.WAITING_LIST_NO_SUB_SINCE.key, System.currentTimeMillis())
        FirebaseEventHelper.logEvent("waiting_list_eligibility", Bundle().apply {
            putLong("no_sub_duration", System.currentTimeMillis() - since)
        })
    }

    /**
     * Logged when the waiting list screen is created.
     */
    fun sendWaitingListExposedEvent() {
        FirebaseEventHelper.logEvent("waiting_list_exposed")
    }
}
