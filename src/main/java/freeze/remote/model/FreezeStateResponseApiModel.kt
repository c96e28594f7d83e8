package freeze.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vk1.g_2

/**
 * The wire key "enable" maps to isAllDevicesFrozen and has no default, so a response without it
 * fails to decode.
 */
@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateResponseApiModel")
data class FreezeStateResponseApiModel(
    @Contextual
    val expiresAt: g_2? = null,
    @SerialName("enable")
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
