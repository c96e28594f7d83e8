/*
 * Closed set of three deep-link cases, letting when expressions be exhaustive.
 */
package com.galdenix.wifi.domain.account.model

sealed class DeepLink {

    object SignIn : DeepLink()
    object SignupComplete : DeepLink()

    object NotApplicable : DeepLink()
}
