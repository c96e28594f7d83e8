package freeze.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vk1.g_2

@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateRequestApiModel")
data class FreezeStateRequestApiModel(
    @Contextual
    val expiresAt: g_2? = null,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
