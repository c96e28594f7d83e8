/*
 * Serializable deeplink payload; JSON key "ttl" maps to timeToLive, which may be null.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationDeeplinkApiModel(
    val deeplink: String,
    @SerialName("ttl") val timeToLive: Long?
)
