/*
 * Describes the freeze-state request body sent to the remote API; every field is nullable and
 * defaults to null.
 */
package freeze.remote.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializing expiresAt needs a contextual Instant serializer registered in the Json serializers
 * module.
 */
@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateRequestApiModel")
data class FreezeStateRequestApiModel(
    @Contextual
    val expiresAt: Instant? = null,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
