package com.galdenix.common.ui.webview.model

/**
 * A web page that failed to load: [type] is the failure's code (1 no internet, 2 time-out,
 * 9 failed SSL handshake, 10 anything else), [message] the web view's description of it.
 */
class WebViewException(val type: Int, override val message: String) : Exception(message)
