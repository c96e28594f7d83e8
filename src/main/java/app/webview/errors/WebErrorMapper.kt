/*
 * Converts a WebView resource error into a WebViewException whose type code
 * PresentationExceptionMapper later reads.
 */
package app.webview.errors

import android.webkit.WebResourceError
import android.webkit.WebViewClient

import com.galdenix.common.ui.webview.model.WebViewException

class WebErrorMapper {

    fun toWebViewException(input: WebResourceError): WebViewException {
        // Maps WebView error codes to WebViewException type codes
        return WebViewException(
            type = when (input.errorCode) {
                // Example: a failed SSL handshake becomes type 9, which
                // PresentationExceptionMapper turns into a silent exception.
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> 9
                WebViewClient.ERROR_TIMEOUT -> 2
                WebViewClient.ERROR_HOST_LOOKUP -> 1
                else -> 10
            },
            message = input.description.toString()
        )
    }
}
