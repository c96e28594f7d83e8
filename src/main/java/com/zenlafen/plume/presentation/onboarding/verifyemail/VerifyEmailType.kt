/*
 * Marks whether email verification follows sign-up or a password reset.
 */
package com.zenlafen.plume.presentation.onboarding.verifyemail

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class VerifyEmailType : Parcelable {
    SIGN_UP, RESET_PASSWORD
}
