package com.talravan.helper

import com.talravan.Constants
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * Delays before the local notifications fire. Each delay can be replaced from the dev settings,
 * where a bypass switch and a delay in seconds are stored per kind of notification.
 */
object DelayHelper {

    /**
     * Delays are in seconds: 3_600 is an hour, 86_400 a day, 172_800 two days. Both registration
     * entries read the same dev settings, so one dev delay replaces both.
     */
    enum class DelayKey(
        val delayInSecond: Int,
        val bypass: Constants.Preference,
        val devDelay: Constants.Preference
    ) {
        /** Registration left unfinished, counted from the moment the launch screen is left. */
        LOCAL_PUSH_REGISTRATION_AFTER_CLOSE(
            3_600,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY_BYPASS,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY
        ),

        /** Next reminder of the registration step reached, after the previous one fired. */
        LOCAL_PUSH_REGISTRATION_REMINDER(
            86_400,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY_BYPASS,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY
        ),

        /** Shop reminders (basket left, remind), a day after the shop was left. */
        LOCAL_PUSH_SHOP(
            86_400,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY_BYPASS,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY
        ),

        /** End of a boost, an hour after it started. */
        LOCAL_PUSH_BOOST(
            3_600,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY_BYPASS,
            Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY
        ),

        /** Re-engagement on a profile field, spaced like the 48 h limit between two of them. */
        REENGAGE_BY_PROFILE_FIELD(
            172_800,
            Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY_BYPASS,
            Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY
        )
    }

    /**
     * The delay of [delayKey] in seconds: the dev setting's delay when its bypass is on, the
     * app's own delay otherwise.
     */
    fun getDelayInSecond(delayKey: DelayKey): Int {
        val preferences = SharedPreferencesHelper.get()
        // The bypass is off until set. When it is on but no delay was entered, 10 s is used.
        return if (preferences.getBoolean(delayKey.bypass.key, false)) {
            // The delay is stored as an Int, so the Long default is converted.
            preferences.getInt(delayKey.devDelay.key, DEV_DEFAULT_DELAY_IN_SECOND.toInt())
        } else {
            delayKey.delayInSecond
        }
    }

    /**
     * Delay a dev setting shows and uses until one is entered.
     */
    const val DEV_DEFAULT_DELAY_IN_SECOND = 10L
}
