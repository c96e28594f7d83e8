/*
 * Wraps a raw token string and tags it as Owner or CoManager.
 */
package com.galdenix.wifi.domain.authenticationtoken.repository.model

/**
 * Callers can read tokenValue without matching the subtype first.
 */
sealed class AccessTokenDomainModel(open val tokenValue: String) {
    data class Owner(
        override val tokenValue: String
    ) : AccessTokenDomainModel(tokenValue = tokenValue)

    data class CoManager(
        override val tokenValue: String
    ) : AccessTokenDomainModel(tokenValue = tokenValue)
}
