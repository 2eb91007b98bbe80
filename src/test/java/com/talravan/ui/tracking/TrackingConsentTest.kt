/*
 * Walks a returning visitor through the tracking consent screen. Its policy link opens the legal
 * page in the web view, and the test fetches that URL from the loopback server to check its text.
 * Going back returns to the consent screen, and refusing leads to the launch screen with both
 * tracking flags off.
 */
package com.talravan.ui.tracking

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.network.HttpsClient
import com.talravan.ui.AppRun
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackingConsentTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun aReturningVisitorReadsThePolicyAndRefusesTheTrackers() {
        // Not a first start, so the launch asks for the consent instead of registering.
        SharedPreferencesHelper.get().edit().putBoolean(Preference.APP_ALREADY_LAUNCH.key, true).commit()
        // The flag was committed synchronously, so it is stored before this launch reads it.
        val launch = run.startSignedOut()
        val consent = run.awaitFragment(launch, "Minor_Tracking_Consent").requireView()
        run.screenshot(launch, "tracking_consent")

        // The policy link opens the legal page, the server's partners and cookies policy, in the web view screen.
        val more = consent.findViewById<TextView>(R.id.tracking_more_link)
        (more.text as Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single().onClick(more)
        // The span's onClick was called directly; single fails the test unless the link text holds
        // exactly one clickable span.
        val page = run.awaitFragment(launch, "Minor_Webview").requireView().findViewById<WebView>(R.id.webview)
        assertEquals(App.getString(R.string.legal_url, HttpsClient.getApiUrl(), 3), shadowOf(page).lastLoadedUrl)
        // Robolectric's web view records the URL and loads nothing, so the page is fetched here to
        // check what the server serves at it.
        assertTrue(URL(shadowOf(page).lastLoadedUrl).readText().contains("Partners and cookies policy"))
        run.screenshot(launch, "webview")

        launch.onBackPressedDispatcher.onBackPressed()
        // The !! fails the test if going back removed the consent fragment instead of showing it
        // again.
        awaitUntil { FragmentHelper.findFragment(launch, "Minor_Tracking_Consent")!!.isVisible }
        consent.findViewById<TextView>(R.id.tracking_consent_refuse).performClick()
        awaitUntil { FragmentHelper.findFragment(launch, "Launch")!!.isVisible }
        // Refusing leaves no consent to ask for and turns conversion tracking off.
        assertFalse(TrackingHelper.isTrackingConsentNeeded())
        assertFalse(TrackingHelper.isConversionTrackingEnable())
    }
}
