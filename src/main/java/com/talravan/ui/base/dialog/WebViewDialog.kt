/*
 * Shows either inline HTML or a remote page in a WebView inside a non-cancelable dialog, with
 * optional cancel and accept buttons that report to an OnActionListener. onCreateView sets the
 * binding first, then wires the buttons and calls initWebView, so initWebView can only run once
 * bind exists. The WebViewClient swaps the progress bar for the WebView when loading finishes,
 * unless a main-frame error was recorded in mError. If both html and url are given, both loads are
 * issued, html first and then url.
 */
package com.talravan.ui.base.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talravan.R
import com.talravan.databinding.WebviewDialogBinding
import com.talravan.extension.ResourceExtension
import com.talravan.network.getHeaderTalravan
import com.talravan.ui.base.TalravanActivity

class WebViewDialog(activity: TalravanActivity,
            var html : String?,
            var url : String?,
            var needButtons: Boolean = true,
            val cancelButtonText: String? = null,
            val listener: OnActionListener? = null
) : BaseDialog(activity){
    
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bind: WebviewDialogBinding
    
    /**
     * Set when the main page fails to load and never reset, so that error keeps the progress bar showing
     * and the WebView hidden for the dialog's lifetime.
     */
    private var mError = false
    
    private fun initOnClickListeners() {
        bind.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
        
        // Accepting requires the content to have been scrolled to the end first
        bind.acceptButton.setOnClickListener {
            if(bind.webview.isAtBottom()) {
                dismissAllowingStateLoss()
                listener?.onAccepted()
            }else{
                bind.webview.smoothScrollToBottom()
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = WebviewDialogBinding.inflate(inflater, container, false)
        initOnClickListeners()
        
        // Passes the base dialog's pause-dismiss callback on to listener.onDismiss, which does
        // nothing unless the listener overrides it.
        mDialogListener = object: OnDialogListener {
            override fun actionOnPauseActivityDismiss() {
                listener?.onDismiss()
            }
        }
        
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        
        this.isCancelable = false
        // GONE hides both buttons together and frees their space.
        bind.dialogButtons.visibility = if (needButtons) View.VISIBLE else View.GONE
        
        initWebView(html)
        return bind.root
    }
    
    fun initWebView(html: String?) {
        // A null cancelButtonText gives the button empty text, not the layout's own text.
        bind.cancelButton.text = cancelButtonText
        
        bind.webview.settings.javaScriptEnabled = true
        // Cached copies are used even when expired, and the network is used only when nothing is
        // cached.
        bind.webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        bind.progress.indeterminateTintList = ColorStateList.valueOf(with(ResourceExtension) { R.color.white.getColor(requireContext()) })
        bind.webview.setBackgroundColor(with(ResourceExtension) { R.color.translucent.getColor(requireContext()) })
        
        bind.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures count, so a failed image or script still lets the page
                // be shown.
                if (request.isForMainFrame) mError = true
            }
            
            // This also runs after a failed load, which is why mError is checked first.
            override fun onPageFinished(view: WebView, url: String) {
                if (!mError) {
                    bind.progress.visibility = View.GONE
                    bind.webview.visibility = View.VISIBLE
                    bind.webview.setDefaultTextStyle(true)
                }
            }
            
            // Web and mail links open externally; any other navigation is blocked
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return if (request.url != null && (request.url.toString().startsWith("http://") || request.url.toString().startsWith("https://")) ||
                    request.url.toString().startsWith("mailto:")) {
                    // If no app can handle the link, the exception is swallowed and the tap does
                    // nothing.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                } else
                    true
            }
        }
        
        // The inline HTML is loaded as plain UTF-8 text, not base64.
        html?.let { bind.webview.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
        // The request carries the headers from getHeaderTalravan. When html was also set, this
        // load replaces the inline content.
        url?.let { bind.webview.loadUrl(it, getHeaderTalravan()) }
    }
    
    /**
     * onDismiss has an empty default, so implementers must supply only onAccepted and onCancel.
     */
    interface OnActionListener {
        fun onAccepted()
        fun onCancel()
        fun onDismiss(){}
    }
}
