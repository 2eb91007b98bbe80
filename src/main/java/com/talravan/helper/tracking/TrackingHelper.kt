package com.talravan.helper.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.talravan.Constants
import com.talravan.data.log.LogStore
import com.talravan.data.log.TrackingLog
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.appsflyer.AppsFlyerHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper

object TrackingHelper {

  /**
   * Each tracker preference has its own default: analytics and conversion are on until changed.
   * Nothing is sent for conversion before the member answered the consent screen.
   */
  private const val TRACKER_ANALYTIC = "TRACKER_ANALYTIC"
  private const val TRACKER_CONVERSION = "TRACKER_CONVERSION"

  /**
   * A given consent is asked again once this time has passed.
   */
  private const val CONSENT_RENEWAL_DELAY = 182L * 24 * 60 * 60 * 1000

  fun isAnalyticTrackerEnable() = SharedPreferencesHelper.get().getBoolean(TRACKER_ANALYTIC, true)

  fun setAnalyticTracker(enable: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean(TRACKER_ANALYTIC, enable).apply()
    updateFirebaseCrashlyticsTracking()
  }

  fun isConversionTrackingEnable() =
    SharedPreferencesHelper.get().getBoolean(TRACKER_CONVERSION, true)

  /**
   * Each setter saves first, then pushes the new value to the SDKs, since the update functions read
   * the stored preference. This one preference drives Firebase analytics collection, Adjust and
   * its third-party sharing, and AppsFlyer.
   */
  fun setConversionTracking(enable: Boolean) {
    SharedPreferencesHelper.get().edit().putBoolean(TRACKER_CONVERSION, enable).apply()
    updateConversionTracking()
  }

  /**
   * Needed until the member answered, and again once the answer is older than the renewal date.
   */
  fun isTrackingConsentNeeded(): Boolean {
    val preferences = SharedPreferencesHelper.get()
    val renewalDate = preferences.getLong(Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key, 0L)
    return preferences.getBoolean(Constants.Preference.TRACKING_CONSENT_NEEDED.key, true) ||
      (renewalDate != 0L && System.currentTimeMillis() >= renewalDate)
  }

  /**
   * Recording an answer (false) also sets the date at which it will be asked again.
   */
  fun setTrackingConsentNeeded(isNeed: Boolean) {
    SharedPreferencesHelper.get().edit().apply {
      putBoolean(Constants.Preference.TRACKING_CONSENT_NEEDED.key, isNeed)
      if (!isNeed) {
        putLong(
          Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key,
          System.currentTimeMillis() + CONSENT_RENEWAL_DELAY
        )
      }
    }.apply()
  }

  /**
   * Pushes the stored choices to every SDK; called once, when the first screen of the app shows.
   */
  fun initTracking() {
    updateFirebaseCrashlyticsTracking()
    updateConversionTracking()
  }

  private fun updateConversionTracking() {
    updateFirebaseAnalyticsTracking()
    updateAdjustTracking()
    updateAdjustTPSTracking()
    AppsFlyerHelper.updateTracking()
  }

  fun updateFirebaseCrashlyticsTracking() {
    val enable = isAnalyticTrackerEnable()
    FirebaseCrashlyticsHelper.crashlytics?.setCrashlyticsCollectionEnabled(enable)
  }

  fun updateFirebaseAnalyticsTracking() {
    val enable = !isTrackingConsentNeeded() && isConversionTrackingEnable()
    FirebaseEventHelper.analytics?.setAnalyticsCollectionEnabled(enable)
  }

  fun updateAdjustTracking() {
    val enable = !isTrackingConsentNeeded() && isConversionTrackingEnable()
    if (enable) Adjust.enable() else Adjust.disable()
  }

  /**
   * The same 1 or 0 is sent for all three google_dma options, so they always match the stored
   * consent.
   */
  fun updateAdjustTPSTracking() {
    val enable = !isTrackingConsentNeeded() && isConversionTrackingEnable()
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

  /**
   * Adds a sent (or blocked) event to the in-app log, titled "tracker: event".
   */
  fun showEventForDebugPurpose(tracker: String, eventName: String, eventText: String) {
    LogStore.addLog(TrackingLog("$tracker: $eventName", eventText))
  }

  /**
   * One "key: value" line per parameter, in the map's order.
   */
  fun getDebugEventText(eventValues: Map<String, Any?>): String =
    eventValues.entries.joinToString("\n") { (key, value) -> "$key: $value" }
}
