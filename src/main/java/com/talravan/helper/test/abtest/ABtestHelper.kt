package com.talravan.helper.test.abtest

import com.talravan.Constants
import com.talravan.helper.preferences.SharedPreferencesHelper
import java.util.UUID

/**
 * A/B test bucketing: each install gets one random UUID, kept in preferences, and a test with n
 * groups puts the install in one group (1..n) computed from that UUID.
 */
object ABtestHelper {

    /**
     * Stores a new random UUID when none is stored yet; a stored one is kept.
     */
    fun setUUID() {
        val preferences = SharedPreferencesHelper.get()
        // Only a missing key counts as unset, so the same UUID stays for as long as the
        // preferences last.
        if (preferences.getString(Constants.Preference.UUID.key, null) == null) {
            preferences.edit()
                .putString(Constants.Preference.UUID.key, UUID.randomUUID().toString())
                .apply()
        }
    }

    /**
     * The group (1..groupCount) of [uuid], always the same for the same UUID; null without a UUID
     * or a group count.
     */
    fun getABTestGroup(uuid: String?, groupCount: Int): Int? {
        if (uuid == null || groupCount <= 0) return null
        // floorMod stays in 0..groupCount-1 even for a negative hashCode. A hash of -7 with 3
        // groups gives 2, so group 3.
        return Math.floorMod(uuid.hashCode(), groupCount) + 1
    }
}
