/*
 * Shows a tracking consent screen with accept and refuse buttons, plus two explanation texts whose
 * trailing link opens a legal page in a minor webview fragment. The base fragment lifecycle drives
 * the screen: onCreateView inflates the binding, and onViewCreated stores the host activity before
 * handing off to the base, which leads to initUi building the linked texts. Both buttons route to
 * redirectAfterTrackingConsent, which records the choice in TrackingHelper, logs it to Firebase
 * and then leaves the screen through the back dispatcher.
 */
package com.talravan.ui.tracking

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talravan.App
import com.talravan.R
import com.talravan.databinding.TrackingConsentFragmentBinding
import com.talravan.extension.SpannableExtension.setBoldString
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.network.HttpsClient
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment

class TrackingConsentFragment : BaseFragment() {
    override var fragmentTag: String = "Minor_Tracking_Consent"

    /**
     * View binding created in onCreateView; every member that touches a view depends on it being
     * set first.
     */
    private lateinit var bind: TrackingConsentFragmentBinding
    override fun setLayoutConfiguration() =
        setLayoutConfiguration(statusBarLight = false, navBarLight = false)

    private lateinit var mActivity: TalravanActivity

    override fun initOnClickListeners() {
        // Both buttons share one handler, and only the Boolean differs; that Boolean becomes the
        // conversion tracking setting.
        bind.trackingConsentAccept.setOnClickListener { redirectAfterTrackingConsent(true) }
        bind.trackingConsentRefuse.setOnClickListener { redirectAfterTrackingConsent(false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = TrackingConsentFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast needs the host to be an TalravanActivity and must run before the base
        // onViewCreated, which may call initUi and setToolbar.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
        if (!isHidden) {
        }
    }

    override fun setToolbar() {
        // Only clears the title; unlike the settings screen, no action bar or navigation icon is
        // set up here.
        bind.toolbar.title = null
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        launchActivity?.hideLogo(true)

        // The text is built as the start text followed by the link text, so the link is the final
        // run until the end text is appended.
        val legalCguLink = App.getString(R.string.tracking_explanation2_link)
        val stringBuilder = SpannableStringBuilder(App.getString(R.string.tracking_explanation2_start))
        stringBuilder.append(legalCguLink)

        // The span covers exactly the appended link: for a 10-character start and a 6-character
        // link, the builder is 16 long and the span runs from 10 to 16. It must be set before the
        // end text is appended, while the link is still at the end. Both activity calls are safe
        // calls, so a null one is skipped.
        stringBuilder.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply {
                    // The legal URL is formatted from the API base URL and the number 3, and
                    // ANCHOR points the page at the partners section of the cookie policy.
                    putString("URL", App.getString(R.string.legal_url, HttpsClient.getApiUrl(), 3))
                    putString("ANCHOR", App.getString(R.string.cookies_policy_url_anchor_partners))
                    putBoolean("TRANSLUCENT", true)
                }
                launchActivity?.toMinorFrag("Minor_Webview", bundle)
                loggedActivity?.toMinorFrag("Minor_Webview", bundle)
            }
        }, stringBuilder.length - legalCguLink.length, stringBuilder.length, 0)

        stringBuilder.append(App.getString(R.string.tracking_explanation2_end))
        stringBuilder.setBoldString(App.getString(R.string.app_name))

        bind.trackingExplanation2.apply {
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan, and the
            // transparent highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            setText(stringBuilder, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }

        // The second text uses the same start-plus-link pattern, but its link opens the legal page
        // without an anchor.
        val moreLink = App.getString(R.string.tracking_more_link)
        val stringBuilder2 = SpannableStringBuilder(App.getString(R.string.tracking_more_start))
        stringBuilder2.append(moreLink)
        stringBuilder2.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply {
                    putString("URL", App.getString(R.string.legal_url, HttpsClient.getApiUrl(), 3))
                    putBoolean("TRANSLUCENT", true)
                }
                launchActivity?.toMinorFrag("Minor_Webview", bundle)
                loggedActivity?.toMinorFrag("Minor_Webview", bundle)
            }
        }, stringBuilder2.length - moreLink.length, stringBuilder2.length, 0)

        bind.trackingMoreLink.apply {
            movementMethod = LinkMovementMethod.getInstance()
            setText(stringBuilder2, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }
    }

    fun redirectAfterTrackingConsent(accept: Boolean) {
        TrackingHelper.apply {
            // Consent is marked as no longer needed for either answer; the answer itself only sets
            // conversion tracking.
            setTrackingConsentNeeded(false)
            setConversionTracking(accept)
        }
        // The value is logged as the string true or false.
        FirebaseEventHelper.sendLog("trackers_consent", accept.toString())
        // Navigation runs last, after the choice has been stored and logged.
        mActivity.onBackPressedDispatcher.onBackPressed()
    }
}
