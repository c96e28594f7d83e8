package freeze.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vk1.g_2

/**
 * Unlike the API models, the lists default to empty, not null, and expiresAt has no default.
 */
@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.TimeoutDataModel")
internal data class TimeoutDataModel(
    val expiresAt: g_2?,
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String> = emptyList(),
    val includedPersonIds: List<String> = emptyList(),
)
