/*
 * Holds SSO sign-in state as a ViewState. It has a default-built configuration and a visibility
 * flag that starts true.
 */
package authentication.di

import presentation.ViewState
import signin.SsoSignInConfiguration

data class SsoSignInViewState(
    val ssoSignInConfiguration: SsoSignInConfiguration = SsoSignInConfiguration(),
    val isVisible: Boolean = true
) : ViewState {
    override fun toString(): String =
        "SsoSignInViewState(ssoSignInConfiguration=$ssoSignInConfiguration, isVisible=$isVisible)"
}
