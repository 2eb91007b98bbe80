/*
 * Shows a banned-account screen that loads an account recovery page in a WebView and offers
 * sign-out from the toolbar. The recovery URL arrives through the factory bundle and is kept
 * across recreation in the saved state. Its host becomes the only domain the WebView keeps; links
 * to other http(s) hosts open outside it. Reaching the domain root marks recovery done and leaves
 * the screen, by back navigation or by sign-out depending on the host activity.
 * determineIfBannedStateCanBeQuit reports whether recovery or sign-out has begun.
 */
package com.talravan.ui.account

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talravan.R
import com.talravan.databinding.AccountBannedFragmentBinding
import com.talravan.extension.ResourceExtension
import com.talravan.network.RequestQueueManager
import com.talravan.network.headerTalravan
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment
import java.net.URI

class AccountBannedFragment : BaseFragment() {

    override var fragmentTag = "Minor_BannedAccount"

    companion object {
        /**
         * Returns null only when a bundle is given without an ACCOUNT_RECOVERY_URL string. A null
         * bundle yields a fragment with no URL, which loads no page.
         */
        fun newInstance(bundle: Bundle?): AccountBannedFragment? {
            return AccountBannedFragment().also {
                if (bundle != null) {
                    it.accountRecoveryUrl = bundle.getString("ACCOUNT_RECOVERY_URL")
                    if (it.accountRecoveryUrl == null) {
                        return null
                    }
                }
            }
        }
    }

    override fun setLayoutConfiguration() = setLayoutConfiguration(null, true, false)

    private lateinit var bind: AccountBannedFragmentBinding
    private lateinit var mActivity: TalravanActivity
    /**
     * Set once the WebView reaches the recovery domain root. Together with signOutProcessing, it
     * decides whether the banned state can be quit.
     */
    private var accountRecoveryDone = false
    private var accountRecoveryUrl: String? = null
    /**
     * Host of the recovery URL, set in initUi before the first load and compared against every
     * intercepted link.
     */
    private var wantedDomainHost: String? = null
    private var mError = false
    var signOutProcessing = false

    // OVERRIDE BASE METHODS
    // ===============================================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AccountBannedFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity

        // Restores the URL saved by onSaveInstanceState after recreation, before the base class
        // continues view setup.
        savedInstanceState?.let {
            accountRecoveryUrl = it.getString("ACCOUNT_RECOVERY_URL")
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ACCOUNT_RECOVERY_URL", accountRecoveryUrl)
    }

    override fun setToolbar() {
        bind.toolbar.title = null
        updateMenu()
    }

    override fun onDestroyView() {
        bind.webview.destroy()
        super.onDestroyView()
    }

    fun updateMenu() {
        bind.toolbar.menu.clear()
        bind.toolbar.inflateMenu(R.menu.menu_signout)
        // The sign-out icon is tinted black only when a recovery page is present.
        if (accountRecoveryUrl != null) {
            bind.toolbar.menu.findItem(R.id.menu_signout)?.icon?.setTint(
                with(ResourceExtension) {
                    R.color.black.getColor(
                    requireContext(),
                ) },
            )
        }
        bind.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_signout) {
                // Inside a LoggedActivity the user is asked to confirm. When loggedActivity is
                // null, the launch activity signs out at once and the flag lets
                // determineIfBannedStateCanBeQuit allow leaving.
                RequestQueueManager.resume()
                this.loggedActivity?.askLogOut(false) ?: also {
                    signOutProcessing = true
                    this.launchActivity?.signOut(true)
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        launchActivity?.hideLogo(true)
        accountRecoveryUrl?.let {
            // Loads only on the call that comes from view creation, so later initUi calls do not
            // reload the page.
            if (fromViewCreated) {
                initWebView()
                wantedDomainHost = URI(it).host
                bind.progress.visibility = View.VISIBLE
                bind.webview.loadUrl(it, headerTalravan)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        bind.webview.settings.javaScriptEnabled = true
        bind.webview.webViewClient = object : WebViewClient() {

            // A main-frame error keeps the progress shown and the page hidden, and the flag is
            // never cleared.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    mError = true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (!mError) {
                    bind.progress.visibility = View.GONE
                    bind.webview.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                val isHttpTalravan =
                    request.url.toString().startsWith("http://") || request.url.toString().startsWith("https://")
                // A link with no host counts as another domain unless wantedDomainHost is also
                // null.
                val isOtherDomainUrl = request.url.host != wantedDomainHost
                // URL does not belong to domain asked from server, redirection in a browser
                if (isHttpTalravan && isOtherDomainUrl) {
                    // If no app can open the link, it is dropped silently but still kept out of
                    // the WebView by returning true.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }

                // Account recovery done
                if (isHttpTalravan && url.endsWith("$wantedDomainHost/")) {
                    accountRecoveryDone = true
                    // Any activity other than these two gets only the flag set.
                    when (mActivity) {
                        is LoggedActivity -> {
                            (mActivity as LoggedActivity).onBackPressedDispatcher.onBackPressed()
                        }
                        is LaunchActivity -> {
                            (mActivity as LaunchActivity).signOut(true)
                        }
                    }
                    return true
                }
                return false
            }
        }
    }

    // PUBLIC METHODS
    // ===============================================================================================================

    fun determineIfBannedStateCanBeQuit(): Boolean {
        // True once recovery is done or sign-out has started. In that case the queue resumes and
        // the sign-out flag resets, so a second call returns true only if recovery is done.
        return (accountRecoveryDone || signOutProcessing).also {
            if (it) {
                RequestQueueManager.resume()
                signOutProcessing = false
            }
        }
    }
}
