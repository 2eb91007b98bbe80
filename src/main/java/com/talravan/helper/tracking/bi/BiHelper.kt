package com.talravan.helper.tracking.bi

import com.talravan.App
import com.talravan.Constants
import com.talravan.data.tracking.BiEventDataSource
import com.talravan.data.util.session.Session
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.TrackingHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the app's own BI events (category and action, for the signed-in member) to the API, in
 * the background, while the member accepts analytics.
 */
object BiHelper {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BiEntryPoint {
        fun biEventDataSource(): BiEventDataSource
    }

    /**
     * Where a boost action started.
     */
    enum class BoostActionOrigin(val action: String) {
        BOOST_RELAUNCH("boost_relaunch")
    }

    /**
     * Looked up through the entry point on every read; nothing is cached.
     */
    private val biEventDataSource: BiEventDataSource
        get() = EntryPointAccessors.fromApplication(App.context, BiEntryPoint::class.java).biEventDataSource()

    /**
     * Logs the length in seconds of a session of [userId] that just ended; nothing is sent when no
     * session was running.
     */
    fun logSession(userId: String?, session: Session?) {
        // A null session sends nothing. A running session is not required by this check.
        session ?: return
        sendEvent(userId, "session", (session.duration / 1000).toString())
    }

    fun logBoostEvent(origin: BoostActionOrigin) {
        // The member id is read from preferences; without one the event is still sent, with a null
        // id.
        sendEvent(
            SharedPreferencesHelper.get().getString(Constants.Preference.USER_ID.key, null),
            "boost",
            origin.action
        )
    }

    private fun sendEvent(memberId: String?, category: String, action: String) {
        // Consent is checked when the event is made, not when it is sent.
        if (!TrackingHelper.isAnalyticTrackerEnable()) return
        // Each event gets its own scope; nothing waits for it or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            biEventDataSource.sendBiEvent(memberId, category, action)
        }
    }
}
