package com.talravan.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talravan.R
import com.talravan.databinding.WebviewFragmentBinding
import com.talravan.extension.ResourceExtension
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.network.getHeaderTalravan
import com.talravan.ui.base.BaseFragment

/**
 * A web page shown as a screen ("Minor_Webview"): URL is the page, ANCHOR a place in it to open
 * at, TRANSLUCENT lets the screen below show through the page's background. The page is
 * requested with the app's headers; other links open outside, as in WebViewDialog.
 */
class WebviewFragment : BaseFragment() {

    override val fragmentTag = "Minor_Webview"

    lateinit var bind: WebviewFragmentBinding

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(hideLogo = true, showFooter = false, hideGlobalAppBar = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = WebviewFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun setToolbar() {
        super.setToolbar()
        bind.toolbar.navigationIcon = R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        // This runs only on view creation. Running it again would reload the page and lose its
        // position.
        if (!fromViewCreated) return

        val url = arguments?.getString("URL")
        val anchor = arguments?.getString("ANCHOR")
        // A missing flag counts as false, so the default background stays.
        if (arguments?.getBoolean("TRANSLUCENT", false) == true) {
            bind.webview.setBackgroundColor(with(ResourceExtension) { R.color.translucent.getColor(requireContext()) })
        }

        bind.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This can fire more than once per page. Setting GONE again changes nothing.
                bind.progress.visibility = View.GONE
            }

            // The page itself stays; its links open in the browser or the mail app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A request with no URL is still handled, so nothing is loaded.
                val link = request.url?.toString() ?: return true
                // Other schemes are neither opened outside nor loaded, because true is returned
                // for them as well.
                if (link.startsWith("http://") || link.startsWith("https://") || link.startsWith("mailto:")) {
                    try {
                        // When no app can open the link, the exception is dropped and the page
                        // simply stays.
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                return true
            }
        }

        // The anchor becomes the URL fragment, for example ".../help" with "faq" gives
        // ".../help#faq". With no URL nothing loads and the progress stays visible.
        url?.let { bind.webview.loadUrl(if (anchor.isNullOrEmpty()) it else "$it#$anchor", getHeaderTalravan()) }
    }
}
