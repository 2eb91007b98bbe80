/*
 * Wraps the AppsFlyer SDK singleton. It controls initialization under the consent rules, starts or
 * stops tracking to follow the conversion-tracking setting, and stores attribution data.
 * initAppsflyer initializes the SDK at most once, sets isInitialized and then calls
 * updateTracking. updateTracking applies the consent and sharing state, then stops or starts the
 * SDK if it is initialized, and otherwise falls back to initAppsflyer. The attribution callbacks
 * save media source, campaign, ad set and the raw map into shared preferences, and getAppsFlyerUTM
 * reads them back.
 */
package com.talravan.helper.tracking.appsflyer

import com.talravan.App
import com.talravan.Constants
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

object AppsFlyerHelper {

    private var _appsFlyerLib : AppsFlyerLib? = null
    /**
     * Fetches the SDK instance on first access and reuses the cached reference after that.
     */
    val appsFlyer : AppsFlyerLib
        get() {
            if(_appsFlyerLib == null) {
                _appsFlyerLib = AppsFlyerLib.getInstance()
            }
            return _appsFlyerLib!!
        }

    /**
     * Only initAppsflyer sets this, and nothing here resets it, even after stop. So if consent is
     * given again later, updateTracking goes to start rather than back to init.
     */
    var isInitialized = false

    fun initAppsflyer() {
        appsFlyer.setDebugLog(AppsFlyerHelper.needAppsFlyerEventDisplayed())
        //must be check before initializing appsflyer
        DebugFeature.TRACKING.debug("appsflyer", "Check if SDK need to be instantiate needConsent:"+TrackingHelper.isTrackingConsentNeeded()+" consent:"+TrackingHelper.isConversionTrackingEnable()+" AppsFlyerId:"+getAppsFlyerID())

        // The isInitialized guard keeps a second call from initializing the SDK again. When
        // consent is still needed or tracking is off, nothing happens and updateTracking is not
        // called.
        if(!TrackingHelper.isTrackingConsentNeeded() && !isInitialized && TrackingHelper.isConversionTrackingEnable()) {
            DebugFeature.TRACKING.debug("appsflyer", "Initialization")
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                    // Conversion data is saved only on first launch. The value is compared as a
                    // string, so both a Boolean true and the string "true" match.
                    if(conversionData?.get("is_first_launch")?.toString() == "true") {
                        saveAppsFlyerAttributionData(conversionData)
                    }

                    DebugFeature.TRACKING.debug("appsflyer", "Conversion Data: $conversionData")
                }

                override fun onConversionDataFail(errorMessage: String?) {
                    DebugFeature.TRACKING.debug("appsflyer", "Conversion Error: $errorMessage")
                }

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                    // App-open attribution is saved every time and overwrites earlier values for
                    // the keys it contains.
                    saveAppsFlyerAttributionData(attributionData)

                    DebugFeature.TRACKING.debug("appsflyer", "Attribution Data: $attributionData")
                }

                override fun onAttributionFailure(errorMessage: String?) {
                    DebugFeature.TRACKING.debug("appsflyer", "Attribution Error: $errorMessage")
                }
            }, App.context)
            isInitialized = true

            updateTracking()
        }
    }


    /**
     * A key missing from the map leaves its earlier stored value in place. The raw entry is always
     * overwritten, and a null map is stored as the text "null". apply() writes in the background.
     */
    fun saveAppsFlyerAttributionData(conversionData: Map<String, Any>?) {
        val preferences = SharedPreferencesHelper.get().edit()
        conversionData?.get("media_source")?.let {
            preferences.putString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_MEDIA_SOURCE.key, it.toString())
        }
        conversionData?.get("campaign")?.let {
            preferences.putString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_CAMPAIGN.key, it.toString())
        }
        conversionData?.get("adset")?.let {
            preferences.putString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_ADSET.key, it.toString())
        }
        preferences.putString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA.key, conversionData.toString())
        preferences.apply()
    }

    fun updateTracking() {
        val isConversionEnable = TrackingHelper.isConversionTrackingEnable()
        updateThirdPartySharingState(isConversionEnable)

        // Uninitialized with tracking off ends in initAppsflyer, whose checks then do nothing.
        // Uninitialized with tracking on initializes, sets the flag and re-enters here once, this
        // time taking the start branch.
        if(isInitialized && !isConversionEnable) {
            appsFlyer.stop(true, App.activityContext)
            DebugFeature.TRACKING.debug("appsflyer", "tracking stopped")
        }
        else if(isInitialized && isConversionEnable) {
            appsFlyer.start(App.activityContext, "YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    // Deep-link handling and the device-update broadcast happen only after a
                    // successful start. A failure is only logged.
                    handleDeepLinks()

                    BroadcastHelper.throwBroadcast("ASK_FOR_DEVICE_UPDATE")

                    DebugFeature.TRACKING.debug("appsflyer", "Start succeed")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    FirebaseCrashlyticsHelper.logError(DebugFeature.TRACKING, "appsflyer", Exception("Appsflyer start failed: $errorCode - $errorDesc"))
                }
            })

            DebugFeature.TRACKING.debug("appsflyer", "tracking started")
        }
        else {
            initAppsflyer()
        }
    }

    fun handleDeepLinks() {
    }

    /**
     * Returns null without touching the SDK while conversion tracking is disabled.
     */
    fun getAppsFlyerID() : String? {
        return if(TrackingHelper.isConversionTrackingEnable()) {
            appsFlyer.getAppsFlyerUID(App.context)
        }
        else null
    }

    fun needAppsFlyerEventDisplayed() : Boolean {
        return SharedPreferencesHelper.get().getBoolean(Constants.Preference.TRACKER_APPSFLYER_DISPLAY.key, false)
    }

    fun isBypassUniqueEventsCheck() : Boolean {
        return SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEV_SETTINGS_TRACKING_APPSFLYER_BYPASS_UNIQUE_EVENTS.key, false)
    }

    /**
     * Any value that was never stored comes back as an empty string, so callers always get three
     * non-null strings.
     */
    fun getAppsFlyerUTM() : Triple<String, String, String> {
        val preferences = SharedPreferencesHelper.get()

        val source = preferences.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_MEDIA_SOURCE.key, null) ?: ""
        val campaign = preferences.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_CAMPAIGN.key, null) ?: ""
        val adSet = preferences.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_ADSET.key, null) ?: ""

        return Triple(source, campaign, adSet)
    }

    fun updateThirdPartySharingState(isConversionTrackingEnable: Boolean) {
        // With tracking off, GDPR consent for both data usage and ad personalization is denied,
        // and the "all" filter blocks sharing with partners. With tracking on, both consents are
        // granted and the call without arguments sets no partner filter.
        if(!isConversionTrackingEnable) {
            appsFlyer.setConsentData(AppsFlyerConsent.forGDPRUser(false, false))
            appsFlyer.setSharingFilterForPartners("all")
        }
        else {
            appsFlyer.setConsentData(AppsFlyerConsent.forGDPRUser(true, true))
            appsFlyer.setSharingFilterForPartners()
        }

        DebugFeature.TRACKING.debug("appsflyer", "ThirdPartySharing's state updated with consent:$isConversionTrackingEnable")
    }

}
