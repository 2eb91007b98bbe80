package com.talravan.helper.tracking.firebase

import com.talravan.App
import com.talravan.helper.DebugFeature
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports the errors the app recovers from, and breadcrumbs, to Crashlytics. Collection itself
 * follows the analytics choice (TrackingHelper); nothing is reported while Firebase is not set up.
 */
object FirebaseCrashlyticsHelper {

    /**
     * Checked on every read, so calls made before Firebase is set up are dropped, not queued.
     */
    val crashlytics: FirebaseCrashlytics?
        get() = if (FirebaseApp.getApps(App.context).isEmpty()) null else FirebaseCrashlytics.getInstance()

    /**
     * Records [throwable] as a non-fatal error of [feature], with [message] (where it happened)
     * logged just before it.
     */
    fun logError(feature: DebugFeature, message: String?, throwable: Throwable? = null) {
        // The local debug log is written even when Crashlytics is absent.
        feature.debug("error", "$message ${throwable?.toString().orEmpty()}")
        crashlytics?.apply {
            // Logged before the exception, so the message is attached to that report.
            log("${feature.name}: $message")
            // Without a throwable only the breadcrumb is kept.
            throwable?.let { recordException(it) }
        }
    }

    /**
     * Adds a breadcrumb that comes with the next reported error.
     */
    fun logInfo(tag: String, message: String) {
        crashlytics?.log("$tag: $message")
    }
}
