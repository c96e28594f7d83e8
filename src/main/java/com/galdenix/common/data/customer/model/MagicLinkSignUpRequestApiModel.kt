/*
 * Serializable magic-link sign-up payload with name, email, person and location, but no password.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class MagicLinkSignUpRequestApiModel(
    val name: String,
    val email: String,
    val person: PersonApiModel,
    val location: LocationApiModel
)
