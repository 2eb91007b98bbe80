/*
 * Builds Firebase Analytics events about request timings, screen views, account confirmation,
 * device root state and Realm database size. Each builder puts string values in a Bundle and
 * passes it to logEvent, which checks consent and the dev setting before using the cached
 * analytics instance. sendLog sends an event with a single parameter whose key defaults to the
 * event name; the root-state and database-size events go through it.
 */
package com.talravan.helper.tracking.firebase

import android.app.Activity
import android.os.Bundle

import com.talravan.App
import com.talravan.data.account.Account
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.helper.tracking.TrackingHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import io.realm.kotlin.RealmConfiguration

import java.io.File

object FirebaseEventHelper {
  /**
   * Cache for analytics. It stays null until Firebase has an app, so the lookup runs again on each
   * access until then.
   */
  private var _logger: FirebaseAnalytics? = null

  /**
   * Created lazily on first use and cached; null while Firebase is not set up for the app.
   */
  val analytics: FirebaseAnalytics?
    get() = _logger ?: if (FirebaseApp.getApps(App.context).isEmpty()) null
    else FirebaseAnalytics.getInstance(App.context).also { _logger = it }

  /**
   * Events are sent only when both the conversion consent and the dev setting allow it; otherwise
   * they are dropped silently.
   */
  fun logEvent(event: String, bundle: Bundle = Bundle()) {
    if (!TrackingHelper.isTrackingConsentNeeded() && TrackingHelper.isConversionTrackingEnable() &&
      DevSettingsHelper.needLogEvents()) {
      analytics?.logEvent(event, bundle)
    }
  }

  fun logRequestResponseTime(requestType: String, statusCode: String) {
    val bundle = Bundle()
    bundle.putString("request_type", requestType)
    bundle.putString("build_version", DevSettingsHelper.getBuildVersion())
    bundle.putString("status_code", statusCode)
    logEvent("request_response_time", bundle)
  }

  fun screenEvent(activity: Activity, fragmentTag: String) {
    val bundle = Bundle()
    bundle.putString("activity", activity.toString())
    bundle.putString("screenName", fragmentTag)
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }

  /**
   * A null bundleValue is sent as the text "null".
   */
  fun sendLog(eventKey: String, bundleValue: Any?, bundleKey: String? = null) {
    val bundle = Bundle()
    bundle.putString(bundleKey ?: eventKey, bundleValue.toString())
    logEvent(eventKey, bundle)
  }

  internal fun sendConfirmationAccount(sex: Int?, registrationMethod: String) {
    val bundle = Bundle()
    // Only an email registration produces the event; any other method sends nothing.
    if (registrationMethod == "email") {
      bundle.putString("account_confirmed_gender", sex.toString())
      logEvent("account_confirmed", bundle)
    }
  }

  fun sendDeviceRootState(isRooted: Boolean, account: Account?) {
    val isRooted = if (isRooted) "rooted_" else "notrooted_"
    // Only sex 0 gives "boy_"; any other value, or no account, gives "girl_". For example, a
    // rooted member with sex 0 and a subscription sends "rooted_boy_sub_co".
    val gender = if (account?.sex == 0) "boy_" else "girl_"
    val hasSub =
      if (account?.subscription?.hasSub == true) "sub" else "nosub"

    sendLog("device_root_state", "$isRooted$gender${hasSub}_co")
  }

  fun sendRealmDatabaseSize(realmConfiguration: RealmConfiguration, afterCompact: Boolean = false) {
    // The file length in bytes is divided by 1024, so the size is in KiB.
    val realmDatabaseSize = File(realmConfiguration.path).length().toFloat() / 1024
    val realmName =
      realmConfiguration.name.substring(0, realmConfiguration.name.indexOf(".realm"))
    val afterCompactStr = if (afterCompact) "_afterCompact" else ""
    // A config named "main.realm" measured after compaction is sent under the key
    // "realm_main_afterCompact".
    sendLog("realm_database_size", getDatabaseSizeBearing(realmDatabaseSize), "realm_$realmName$afterCompactStr")
  }

  fun getDatabaseSizeBearing(databaseSize: Float): String {
    // Each upper bound is inclusive: 50.0 gives "0-50", 50.5 gives "50-100", and 2000 KiB gives
    // "1000-inf".
    return when {
      databaseSize <= 50.0f -> "0-50"
      databaseSize <= 100.0f -> "50-100"
      databaseSize <= 300.0f -> "100-300"
      databaseSize <= 500.0f -> "300-500"
      databaseSize <= 1000.0f -> "500-1000"
      else -> "1000-inf"
    }
  }
}
