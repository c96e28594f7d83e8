package com.galdenix.common.ui.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view: it keeps pages inside itself and tells [setOnPageFinished]'s listener when a page has loaded. */
class PlumeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var onPageFinished: () -> Unit = {}

    private var onPageError: () -> Unit = {}

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = Unit

            override fun onPageFinished(view: WebView?, url: String?) = onPageFinished()

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only the page itself failing counts, not one of its parts.
                if (request?.isForMainFrame != false) onPageError()
            }
        }
    }

    fun setOnPageFinished(listener: () -> Unit) {
        onPageFinished = listener
    }

    /** [listener] hears when the page fails to load. */
    fun setOnPageError(listener: () -> Unit) {
        onPageError = listener
    }

    /** Pauses the page while its screen is away. */
    fun pause() = onPause()
}
