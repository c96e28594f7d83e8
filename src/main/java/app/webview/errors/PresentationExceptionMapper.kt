/*
 * Turns a WebViewException into a PresentationException by its numeric type, wrapping the original
 * as the throwable so the cause stays attached.
 */
package app.webview.errors

import c2.ExceptionMapper

import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException
import com.galdenix.common.ui.webview.model.WebViewException

class PresentationExceptionMapper :
    ExceptionMapper<WebViewException, PresentationException>() {

    /**
     * Any type outside 1, 2 and 9, including the 10 that WebErrorMapper uses for unlisted errors,
     * falls to UnknownPresentationException.
     */
    override fun map(input: WebViewException): PresentationException {
        // Type 1 means no internet; types 2 and 9 are not shown to the user
        return when (input.type) {
            1 -> NoInternetPresentationException(throwable = input)
            2, 9 -> SilentPresentationException(throwable = input)
            else -> UnknownPresentationException(throwable = input)
        }
    }
}
