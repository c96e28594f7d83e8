/*
 * Immutable value bundling credentials, name, location name and avatar for sign-up.
 */
package com.galdenix.wifi.domain.onboarding.model

data class SignUpWithUsernameAndPasswordRequestDomainModel(
    val email: String,
    val password: String,
    val name: String,
    val locationName: String,
    val profileAvatar: ProfileAvatar
)
