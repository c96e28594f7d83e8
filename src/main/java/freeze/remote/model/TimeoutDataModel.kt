/*
 * Holds freeze timeout state inside the module, with device and person lists that default to
 * empty.
 */
package freeze.remote.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.TimeoutDataModel")
internal data class TimeoutDataModel(
    val expiresAt: Instant?,
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String> = emptyList(),
    val includedPersonIds: List<String> = emptyList(),
)
