/*
 * Error body in which the JSON field "code" fills errorType and must match an error type serial
 * name.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BellAuthenticationApiErrorModel(
    @SerialName("code") val errorType: BellAuthenticationErrorType,
    val description: String
)
