/*
 * Describes the freeze-state response read from the remote API; only the all-devices frozen flag
 * is required, mapped from the JSON key "enable".
 */
package freeze.remote.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "enable" is absent, and expiresAt needs a contextual Instant serializer
 * registered.
 */
@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateResponseApiModel")
data class FreezeStateResponseApiModel(
    @Contextual
    val expiresAt: Instant? = null,
    @SerialName("enable")
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
