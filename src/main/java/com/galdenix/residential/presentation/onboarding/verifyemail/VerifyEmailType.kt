/*
 * Two verification kinds, made Parcelable by Parcelize so bundles can carry them.
 */
package com.galdenix.residential.presentation.onboarding.verifyemail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VerifyEmailType: Parcelable {
    SIGN_UP,
    RESET_PASSWORD
}
