/*
 * Maps server error codes to enum values. Each annotated constant is matched by its @SerialName
 * string, so a constant can be renamed without changing decoding. The last two constants are
 * matched by their own names.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BellAuthenticationErrorType {
    @SerialName("CREDENTIALS_WRONG_USERNAME_OR_PASSWORD")
    WRONG_CREDENTIALS,

    @SerialName("CREDENTIALS_ACCOUNT_DISABLED")
    DISABLED_ACCOUNT,

    @SerialName("CREDENTIALS_ACCOUNT_LOCKED")
    LOCKED_ACCOUNT,

    @SerialName("CREDENTIALS_ACCOUNT_UNAUTHORIZED")
    UNAUTHORIZED_ACCOUNT,

    @SerialName("invalid_grant")
    INVALID_USER_OR_PASSWORD,

    IP_ADDRESS_NOT_FOUND,
    ACCOUNT_NOT_FOUND,
}
