/*
 * Wires the Adjust attribution SDK to the app's consent and tracking settings. initAdjust builds a
 * config and starts the SDK only when TrackingHelper reports that no consent is needed.
 * updateTracking pushes the current conversion-tracking choice to the SDK as an on/off switch plus
 * third-party-sharing options. getAdjustId reads the advertising ID through two nested SDK
 * callbacks.
 */
package com.zenneto.helper.tracking.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel
import com.zenneto.AumApp
import com.zenneto.helper.XiaomiHelper
import com.zenneto.helper.tracking.TrackingHelper
import com.zenneto.helper.tracking.firebase.FirebaseCrashlyticsHelper

object AdjustHelper {

    /**
     * Initialization of Adjust process
     */
    fun initAdjust(needResume: Boolean) {
        // When consent is still needed, nothing happens at all: no config is built, the SDK is not
        // started and onResume is not called.
        if (!TrackingHelper.isTrackingConsentNeeded()) {
            val config = AdjustConfig(
                AumApp.context,
                "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION
            ).apply {
                // SUPPRESS silences all SDK logging, even in the production environment.
                logLevel = LogLevel.SUPPRESS
            }

            // Only preinstalled builds get the default tracker; other installs keep the SDK's own
            // attribution.
            if (XiaomiHelper.isPreinstallApp()) {
                config.setDefaultTracker("YOUR_ADJUST_DEFAULT_TRACKER")
            }

            Adjust.initSdk(config)

            // The resume is reported right after initSdk, in that order, and only when the caller
            // asks for it.
            if (needResume) {
                Adjust.onResume()
            }
        }
    }

    /**
     * A method to update the tracking status
     */
    fun updateTracking() {
        val trackingEnable: Boolean = TrackingHelper.isConversionTrackingEnable()

        if (trackingEnable) {
            Adjust.enable()
        } else {
            Adjust.disable()
        }

        // The sharing flag follows the same boolean. When tracking is enabled, eea,
        // ad_personalization and ad_user_data get "1" and npa gets "0"; when it is disabled, all
        // four values flip.
        val adjustThirdPartySharing = AdjustThirdPartySharing(trackingEnable)

        val value = if (trackingEnable) "1" else "0"
        val nvalue = if (trackingEnable) "0" else "1"

        adjustThirdPartySharing.addGranularOption("google_dma", "eea", value)
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", value)
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", value)
        adjustThirdPartySharing.addGranularOption("google_dma", "npa", nvalue)

        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
    }

    /**
     * Methode to retrieve Adjust ID
     *
     * @param onSuccess Describes the action to do if adjust ID is works
     * @param onError Describes the action to do if adjust ID isn't works
     */
    fun getAdjustId(onSuccess: (adjustId: String) -> Unit, onError: () -> Unit) {
        Adjust.isEnabled(AumApp.context) { isEnabled: Boolean ->
            if (isEnabled) {
                // onSuccess and onError are called from SDK callbacks, so neither may have run yet
                // when getAdjustId returns.
                Adjust.getAdid { onSuccess(it) }
            } else {
                // Here toString() is the AdjustHelper object's own string, used as the log tag.
                FirebaseCrashlyticsHelper.logError(toString(), Exception("Adjust isn't enable"))

                onError()
            }
        }
    }
}
