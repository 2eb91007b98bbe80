/*
 * Sends Adjust events for sign-up, confirmation and purchases, and sets up the SDK. Every event
 * goes through logEvent(AdjustEvent), which drops it when conversion tracking is off.
 */
package com.zenneto.helper.log.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.zenneto.AumApp
import com.zenneto.helper.XiaomiHelper
import com.zenneto.helper.log.LogHelper

object AdjustHelper {

  private val studentProductIds = arrayOf(
    "offerandroidstudent30_c150m_p999_20190821"
  )

  fun logEvent(event: AdjustEvent) {
    // Checked per event, so a change to the preference applies from the next call.
    if (TrackingHelper.isConversionTrackerEnable().not()) return
    Adjust.trackEvent(event)
    LogHelper.d("Adjust #event", "token: ${event.eventToken}")
  }

  fun logEvent(key: String) {
    logEvent(AdjustEvent(key))
  }

  internal fun sendRegistrationEvent(sex: Int?) {
    // Sex 0 picks the first token; any other value, null included, picks the second.
    val logKey =
      if (sex == 0) "auj7dr" // jeune homme
      else "argxhs" // jeune femme
    logEvent(AdjustEvent(logKey))
  }

  internal fun sendConfirmationEvent(sex: Int?) {
    val logKey =
      if (sex == 0) "b6f54j" // jeune homme
      else "25tbiu" // jeune femme
    logEvent(AdjustEvent(logKey))
  }

  internal fun sendPurchaseEvent(eventType: String?, productId: String, orderId: String, price: Double?, currency: String?) {
    if (eventType == null) return

    // A null or unmatched eventType returns before any event is sent, the generic purchase one
    // included; "pass" uses another token for ids in studentProductIds.
    val logKey =
      when (eventType) {
        "sub" -> "mfchr9"
        "pass" ->
          if (studentProductIds.contains(productId))
            "jm7id4"
          else
            "f5fbcd"
        "boost" -> "mhxwh0"
        "pack" -> "is2mbr"
        "renew" -> "872cwm"
        else -> return
      }
    logEvent(AdjustEvent("il16rs")) // Purchase

    val event = AdjustEvent(logKey)
    event.orderId = orderId
    // A missing price is sent as revenue 0.0.
    event.setRevenue(price ?: 0.0, currency)
    event.addPartnerParameter("productId", productId)
    logEvent(event)
  }

  internal fun sendPurchaseSubFirstEvent(productId: String, orderId: String, price: Double?, currency: String?) {
    val event = AdjustEvent("i7xa5i")
    // The _first suffix keeps this order id apart from the one on the regular purchase event.
    event.orderId = "${orderId}_first"
    event.setRevenue(price ?: 0.0, currency)
    event.addPartnerParameter("productId", productId)
    logEvent(event)
  }

  fun initAdjust(needResume: Boolean) {
    val adjustConfig = AdjustConfig(AumApp.context, "YOUR_ADJUST_APP_TOKEN", "production")
    // Change the log level.
    adjustConfig.logLevel = LogLevel.SUPRESS

    // Preinstalled builds set a default tracker before the SDK starts.
    if (XiaomiHelper.isPreinstallApp()) {
      adjustConfig.setDefaultTracker("ggs9ib7")
    }

    Adjust.onCreate(adjustConfig)
    AumApp.instance.registerActivityLifecycleCallbacks(AumApp.LifecycleCallbacks())

    if (needResume) Adjust.onResume()
  }
}
