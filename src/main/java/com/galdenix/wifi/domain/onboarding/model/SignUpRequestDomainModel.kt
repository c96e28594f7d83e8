/*
 * Sign-up input; as a plain class rather than a data class, two instances are equal only if they
 * are the same object.
 */
package com.galdenix.wifi.domain.onboarding.model

class SignUpRequestDomainModel(
    val email: String,
    val password: String,
    val name: String,
    val locationName: String,
    val profileAvatar: ProfileAvatar,
    val signUpType: SignUpType
)
