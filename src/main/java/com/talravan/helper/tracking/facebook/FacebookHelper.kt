package com.talravan.helper.tracking.facebook

import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * Developer switch that adds each Facebook event to the in-app log.
 */
object FacebookHelper {

    /**
     * Preference key. Off by default, and kept across restarts until it is switched again.
     */
    private const val TRACKER_FACEBOOK_DISPLAY = "TRACKER_FACEBOOK_DISPLAY"

    fun needFacebookEventDisplayed(): Boolean =
        SharedPreferencesHelper.get().getBoolean(TRACKER_FACEBOOK_DISPLAY, false)

    fun setFacebookEventDisplay(display: Boolean) {
        // apply writes to disk in the background; a read right after it already sees the new
        // value.
        SharedPreferencesHelper.get().edit().putBoolean(TRACKER_FACEBOOK_DISPLAY, display).apply()
    }
}
