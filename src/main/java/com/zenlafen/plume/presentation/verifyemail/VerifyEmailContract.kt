package com.zenlafen.plume.presentation.verifyemail

/**
 * The verify-email screen's contract: why the user is asked to check their mail.
 */
interface VerifyEmailContract {
    enum class Type {
        SIGN_UP,
        RESET_PASSWORD,
        PASSWORDLESS_LOGIN,
    }
}
