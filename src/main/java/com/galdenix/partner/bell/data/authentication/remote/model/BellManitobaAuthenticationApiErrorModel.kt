/*
 * Decodes an authentication error body from its error and error_description keys; neither field
 * has a default, so both keys must be present.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BellManitobaAuthenticationApiErrorModel(
    @SerialName("error")
    val errorType: BellAuthenticationErrorType,
    @SerialName("error_description")
    val description: String,
)
