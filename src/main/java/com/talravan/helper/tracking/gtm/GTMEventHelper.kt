package com.talravan.helper.tracking.gtm

import android.os.Bundle
import com.talravan.Constants
import com.talravan.data.account.Account
import com.talravan.extension.StringExtension.sha256
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.appsflyer.AppsFlyerEventHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper

/**
 * The marketing events of the member's path (GTM reads them from Firebase analytics), also handed
 * to AppsFlyer. Each event goes out only as far as the conversion consent allows.
 */
object GTMEventHelper {

    /**
     * Parameter names shared by the events.
     */
    enum class Variables(val variable: String) {
        /** "true" for an event to send once per install. */
        UNIQUE("unique"),

        /** SHA-256 of the member id. */
        USER_HASHED_ID("user_hashed_id"),

        /** Activity score points gathered during the session. */
        ACTIVITY_SCORE("activity_score")
    }

    fun sendNotLoggedEvent() {
        // Sent with no parameters, so the bundle is empty.
        sendEvent("not_logged", mutableMapOf())
    }

    /**
     * Sent once, when a new account has been registered.
     */
    fun sendRegistrationEvent() {
        sendEvent("registration", mutableMapOf(Variables.UNIQUE.variable to "true"))
    }

    fun sendLoggingEvent(account: Account?) {
        val values = mutableMapOf<String, Any>()
        // Without an account id the login event still goes out, without the hashed id.
        account?.id?.let { values[Variables.USER_HASHED_ID.variable] = it.sha256() }
        sendEvent("login", values)
    }

    /**
     * Sends the activity score gathered so far, when there is any.
     */
    fun sendActivityScoreEvent() {
        // 0 when nothing is stored, and then no event is sent.
        val points = SharedPreferencesHelper.get().getInt(Constants.Preference.ACTIVITY_SCORE_POINTS.key, 0)
        if (points > 0) {
            sendEvent("activity_score", mutableMapOf(Variables.ACTIVITY_SCORE.variable to points))
        }
    }

    private fun sendEvent(eventName: String, eventValues: MutableMap<String, Any>) {
        FirebaseEventHelper.logEvent(eventName, Bundle().apply {
            // Every value becomes a string in the bundle: 12 points is sent as "12".
            eventValues.forEach { (key, value) -> putString(key, value.toString()) }
        })

        // The debug display happens even when consent drops the Firebase event.
        if (GTMHelper.needGTMEventDisplayed()) {
            TrackingHelper.showEventForDebugPurpose("gtm", eventName, TrackingHelper.getDebugEventText(eventValues))
        }

        // AppsFlyer gets the values as given, not their string form.
        AppsFlyerEventHelper.logEvent(eventName, eventValues)
    }
}
