/*
 * Two sign-up methods, as singleton objects that a when can match exhaustively.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class SignUpType {

    object EmailAndPassword : SignUpType()

    object MagicLink : SignUpType()
}
