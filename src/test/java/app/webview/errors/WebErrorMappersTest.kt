/*
 * Follows a WebView failure through two mappers. WebErrorMapper turns a WebResourceError into an
 * exception carrying its description as the message. PresentationExceptionMapper then picks a
 * presentation exception by error code. Host lookup becomes NoInternet, timeout and SSL handshake
 * become Silent, and connect becomes Unknown.
 */
package app.webview.errors

import android.webkit.WebResourceError
import android.webkit.WebViewClient
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebErrorMappersTest {

    /**
     * An anonymous WebResourceError lets each test choose the code. The description contains the
     * code, so the message check ties back to it.
     */
    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription(): CharSequence = "failed $code"
    }

    private fun presentation(code: Int) =
        PresentationExceptionMapper().map(WebErrorMapper().toWebViewException(error(code)))

    @Test
    fun noHostIsNoInternetTimeoutAndSslAreSilentTheRestUnknown() {
        assertTrue(presentation(WebViewClient.ERROR_HOST_LOOKUP) is NoInternetPresentationException)
        assertTrue(presentation(WebViewClient.ERROR_TIMEOUT) is SilentPresentationException)
        assertTrue(presentation(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) is SilentPresentationException)
        assertTrue(presentation(WebViewClient.ERROR_CONNECT) is UnknownPresentationException)
    }

    @Test
    fun theWebViewFailureIsKeptWithItsDescription() {
        val exception = WebErrorMapper().toWebViewException(error(WebViewClient.ERROR_HOST_LOOKUP))
        assertEquals("failed ${WebViewClient.ERROR_HOST_LOOKUP}", exception.message)
        // The presentation exception holds the very same exception object as its throwable.
        assertSame(exception, PresentationExceptionMapper().map(exception).throwable)
    }
}
