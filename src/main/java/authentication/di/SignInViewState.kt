/*
 * Holds the sign-in screen's state as one immutable ViewState value. Every field has a default, so
 * an instance built with no arguments has sign-in disabled, no overlay, back enabled, password
 * login off and an empty collection of region types.
 */
package authentication.di

import presentation.ViewState
import signin.AuthenticationMethod
import signin.LoginAccountType
import signin.LoginRegionType

data class SignInViewState(
    val enableSignInAction: Boolean = false,
    val showOverlay: Boolean = false,
    val enableBackAction: Boolean = true,
    val usePasswordLogin: Boolean = false,
    val authenticationMethod: AuthenticationMethod = AuthenticationMethod.Default,
    val isAutoSignInMethodEnabled: Boolean = false,
    val selectedLoginAccountType: LoginAccountType = LoginAccountType.Default,
    val selectedLoginRegionType: LoginRegionType = LoginRegionType.Default,
    val loginRegionType: Collection<LoginRegionType> = emptyList()
) : ViewState {
    /**
     * Replaces the generated data-class string. A property added to the constructor appears here
     * only if it is also added to this template.
     */
    override fun toString(): String =
        "SignInViewState(enableSignInAction=$enableSignInAction, " +
                "showOverlay=$showOverlay, " +
                "enableBackAction=$enableBackAction, " +
                "usePasswordLogin=$usePasswordLogin, " +
                "authenticationMethod=$authenticationMethod, " +
                "isAutoSignInMethodEnabled=$isAutoSignInMethodEnabled, " +
                "selectedLoginAccountType=$selectedLoginAccountType, " +
                "selectedLoginRegionType=$selectedLoginRegionType, " +
                "loginRegionType=$loginRegionType)"
}
