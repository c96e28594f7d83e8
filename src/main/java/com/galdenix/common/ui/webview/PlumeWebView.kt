package com.galdenix.common.ui.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view: it keeps pages inside itself and tells [setOnPageFinished]'s listener when a page has loaded. */
class PlumeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var onPageFinished: () -> Unit = {}

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = Unit

            override fun onPageFinished(view: WebView?, url: String?) = onPageFinished()
        }
    }

    fun setOnPageFinished(listener: () -> Unit) {
        onPageFinished = listener
    }
}
