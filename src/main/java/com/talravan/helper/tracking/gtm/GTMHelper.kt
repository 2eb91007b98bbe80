package com.talravan.helper.tracking.gtm

import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * Developer switch that adds each GTM event to the in-app log.
 */
object GTMHelper {

    /**
     * Preference key. Off by default, and kept across restarts.
     */
    private const val TRACKER_GTM_DISPLAY = "TRACKER_GTM_DISPLAY"

    fun needGTMEventDisplayed(): Boolean =
        SharedPreferencesHelper.get().getBoolean(TRACKER_GTM_DISPLAY, false)

    fun setGTMEventDisplay(display: Boolean) {
        // apply writes in the background; later reads see the new value at once.
        SharedPreferencesHelper.get().edit().putBoolean(TRACKER_GTM_DISPLAY, display).apply()
    }
}
