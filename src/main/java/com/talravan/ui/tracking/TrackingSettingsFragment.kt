/*
 * Shows tracking settings with one switch for analytic tracking and one for conversion tracking,
 * plus an explanation text whose link opens the legal cookie policy in a minor webview.
 * onViewCreated stores the host as a LoggedActivity before the base lifecycle runs, and both the
 * toolbar back button and the link use it. initUi fills the switches from TrackingHelper, and the
 * switch listeners write each change straight back to it.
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
import com.talravan.databinding.TrackingSettingsFragmentBinding
import com.talravan.extension.ResourceExtension
import com.talravan.extension.SpannableExtension.setBoldString
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.network.HttpsClient
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment

class TrackingSettingsFragment : BaseFragment() {
    override var fragmentTag: String = "Minor_Tracking_Settings"

    private lateinit var bind: TrackingSettingsFragmentBinding
    override fun setLayoutConfiguration() =
        setLayoutConfiguration(statusBarLight = true, navBarLight = false)

    private lateinit var mActivity: LoggedActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = TrackingSettingsFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not a LoggedActivity. It runs before super so that
        // setToolbar and the link click can use mActivity.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initOtherListeners() {
        // Each toggle is written to TrackingHelper immediately; there is no separate save step.
        bind.trackerAnalytic.setOnCheckedChangeListener { _, isChecked ->
            TrackingHelper.setAnalyticTracker(isChecked)
        }
        bind.trackerConversion.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked)
                bind.trackerConversion.isChecked = false
            TrackingHelper.setConversionTracking(isChecked)
        }
    }

    override fun setToolbar() {
        super.setToolbar()
        // The toolbar becomes the activity action bar, with its title cleared and a back arrow
        // that goes through the back dispatcher.
        mActivity.setSupportActionBar(bind.toolbar)
        bind.toolbar.title = null
        bind.toolbar.setNavigationIcon(with(ResourceExtension) { R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext()) })
        bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        // Same construction as the consent screen: the span covers the last link-length characters
        // before the end text is appended.
        val legalCguLink = App.getString(R.string.tracking_explanation2_link)
        val stringBuilder = SpannableStringBuilder(App.getString(R.string.tracking_explanation2_start))
        stringBuilder.append(legalCguLink)

        stringBuilder.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply {
                    putString("URL", App.getString(R.string.legal_url, HttpsClient.getApiUrl(), 3))
                    putString("ANCHOR", App.getString(R.string.cookies_policy_url_anchor_partners))
                    putBoolean("TRANSLUCENT", true)
                }
                // Unlike the consent screen, navigation goes only through the stored
                // LoggedActivity.
                mActivity.toMinorFrag("Minor_Webview", bundle)
            }
        }, stringBuilder.length - legalCguLink.length, stringBuilder.length, 0)

        stringBuilder.append(App.getString(R.string.tracking_explanation2_end))
        stringBuilder.setBoldString(App.getString(R.string.app_name))

        bind.trackingExplanation2.apply {
            movementMethod = LinkMovementMethod.getInstance()
            setText(stringBuilder, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }

        // Switch states are read last, after the text is built. If the listeners are already
        // attached, these assignments fire them and write the same values back to TrackingHelper.
        bind.trackerAnalytic.isChecked = TrackingHelper.isAnalyticTrackerEnable()
        bind.trackerConversion.isChecked = TrackingHelper.isConversionTrackingEnable()
    }
}
