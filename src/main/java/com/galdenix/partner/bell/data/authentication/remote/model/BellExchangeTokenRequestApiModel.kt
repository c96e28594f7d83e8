/*
 * Serializable request pairing a login response, encoded under the JSON key b1, with a validation
 * token and an ipAuto flag defaulting to false.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BellExchangeTokenRequestApiModel(
    @SerialName("b1") val businessUnit: BellLoginResponseApiModel,
    val validationToken: String,
    @SerialName("ipAuto") val isIpAuto: Boolean = false
)
