/*
 * Data class pairing a token string with a user id, and equality compares both fields.
 */
package com.galdenix.wifi.domain.location.model

data class ManagedLocationAccessTokenDomainModel(
    val token: String,
    val userId: String,
)
