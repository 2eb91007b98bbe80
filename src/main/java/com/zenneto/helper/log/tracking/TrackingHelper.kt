package com.zenneto.helper.log.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.zenneto.helper.preferences.SharedPreferencesHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object TrackingHelper {

  /**
   * Each tracker preference has its own default: analytics and conversion are on until changed,
   * third-party sharing is off.
   */
  fun isAnalyticTrackerEnable() = SharedPreferencesHelper.get().getBoolean("Pref_Tracker_Analytic", true)

  fun setAnalyticTracker(enable: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean("Pref_Tracker_Analytic", enable).apply()
    updateFirebaseCrashlyticsTracking()
  }

  fun isConversionTrackerEnable() =
    SharedPreferencesHelper.get().getBoolean("Pref_Tracker_Conversion", true)

  /**
   * Each setter saves first, then pushes the new value to the SDK, since the update functions read
   * the stored preference.
   */
  fun setConversionTracker(enable: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean("Pref_Tracker_Conversion", enable).apply()
    updateAdjustTracking()
  }

  fun isConversionWithTPSTrackerEnable() =
    SharedPreferencesHelper.get().getBoolean("Pref_Tracker_Conversion_With_TPS", false)

  /**
   * This one preference drives both Firebase analytics collection and Adjust third-party sharing.
   */
  fun setConversionWithTPSTracker(enable: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean("Pref_Tracker_Conversion_With_TPS", enable).apply()
    updateFirebaseAnalyticsTracking()
    updateAdjustTPSTracking()
  }

  fun isTrackingConsentNeeded() =
    SharedPreferencesHelper.get().getBoolean("Pref_tracking_04_2021", true)

  fun setTrackingConsentNeeded(isNeed: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean("Pref_tracking_04_2021", isNeed).apply()
  }

  fun updateFirebaseCrashlyticsTracking() {
    val enable = isAnalyticTrackerEnable()
    Firebase.crashlytics.setCrashlyticsCollectionEnabled(enable)
  }

  fun updateFirebaseAnalyticsTracking() {
    val enable = isConversionWithTPSTrackerEnable()
    Firebase.analytics.setAnalyticsCollectionEnabled(enable)
  }

  fun updateAdjustTracking() {
    val enable = isConversionTrackerEnable()
    Adjust.setEnabled(enable)
  }

  /**
   * The same 1 or 0 is sent for all three google_dma options, so they always match the stored
   * consent.
   */
  fun updateAdjustTPSTracking() {
    val enable = isConversionWithTPSTrackerEnable()
    AdjustThirdPartySharing(enable).apply {
      val enableInt = if (enable) 1 else 0
      addGranularOption(
        "google_dma",
        "eea",
        enableInt.toString()
      )
      addGranularOption(
        "google_dma",
        "ad_personalization",
        enableInt.toString()
      )
      addGranularOption(
        "google_dma",
        "ad_user_data",
        enableInt.toString()
      )
    }.run {
      Adjust.trackThirdPartySharing(this)
    }
  }
}
