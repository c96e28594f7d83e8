/*
 * Wraps a token string, tagged by whether it belongs to an owner or a co-manager.
 */
package com.galdenix.wifi.data.authenticationtoken.model

sealed class AccessTokenDataModel(open val tokenValue: String) {
    data class Owner(override val tokenValue: String) : AccessTokenDataModel(tokenValue)
    data class CoManager(override val tokenValue: String) : AccessTokenDataModel(tokenValue)
}
