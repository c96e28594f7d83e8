/*
 * Serializable credential record with required username and organization; password and
 * refresh-token fields are optional and default to null.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BellCredentialsApiModel(
    val username: String,
    val password: String? = null,
    val organization: String,
    val refreshToken: String? = null,
    val refreshTokenValidUntil: String? = null
)
