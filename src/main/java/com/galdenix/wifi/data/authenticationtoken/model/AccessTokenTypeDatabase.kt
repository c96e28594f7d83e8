/*
 * Serializable enum naming the two token kinds, owner and co-manager.
 */
package com.galdenix.wifi.data.authenticationtoken.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class AccessTokenTypeDatabase {
    OWNER, CO_MANAGER
}
