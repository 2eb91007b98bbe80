/*
 * Sends a named event with its values to AppsFlyer, but only while conversion tracking and dev
 * event logging are both on. Events flagged as unique can be sent once. The names of unique events
 * already sent are kept as a list in shared preferences, so the block still applies after a
 * restart. Before sending, it sets the customer user id from the hashed id, adds fixed att and os
 * entries to the caller's map, and can show the event in a debug display.
 */
package com.talravan.helper.tracking.appsflyer

import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.gtm.GTMEventHelper

object AppsFlyerEventHelper {

    fun logEvent(eventName: String, eventValues: MutableMap<String, Any>) {
        if(TrackingHelper.isConversionTrackingEnable() && DevSettingsHelper.needLogEvents()) {
            var needLogEvent = true

            // The flag counts only when it is the string "true". A Boolean true or any other value
            // skips the unique check, and the event is sent every time.
            val isUnique = eventValues[GTMEventHelper.Variables.UNIQUE.variable]
            if(isUnique is String && isUnique == "true" && !AppsFlyerHelper.isBypassUniqueEventsCheck()) {
                val uniquePreference = Constants.Preference.TRACKER_APPSFLYER_UNIQUE_EVENTS_SENT
                val uniqueEventSentAlready = SharedPreferencesHelper.getArrayList(uniquePreference.key)
                // If no list is stored yet, the event counts as not sent. For example, the first
                // "purchase" is recorded and sent, and a later "purchase" is blocked.
                if(uniqueEventSentAlready != null && uniqueEventSentAlready.contains(eventName)) {
                    needLogEvent = false
                    if (AppsFlyerHelper.needAppsFlyerEventDisplayed()) {
                        TrackingHelper.showEventForDebugPurpose(
                            "appsflyer",
                            eventName,
                            App.getString(R.string.dev_log_tracking_block_by_unique_filter)
                        )
                    }
                }
                else {
                    // The name is recorded before the SDK call below, so the event counts as sent
                    // even if that call fails.
                    SharedPreferencesHelper.saveArrayList(uniquePreference.key, eventName)
                }
            }

            if(needLogEvent) {
                val customerId = eventValues[GTMEventHelper.Variables.USER_HASHED_ID.variable] as? String
                customerId?.let {
                    AppsFlyerHelper.appsFlyer.setCustomerUserId(it)
                }

                // These entries are written into the caller's own map and replace any att or os
                // values it held. They also show up in the debug text below.
                eventValues["att"] = "0"
                eventValues["os"] = "Android"

                AppsFlyerHelper.appsFlyer.logEvent(App.context, eventName, eventValues)

                if (AppsFlyerHelper.needAppsFlyerEventDisplayed()) {
                    TrackingHelper.showEventForDebugPurpose(
                        "appsflyer",
                        eventName,
                        TrackingHelper.getDebugEventText(eventValues)
                    )
                }
            }

        }

    }

}
