/*
 * Request body for a token exchange, carrying an access token, a lifetime in seconds and a
 * collection of account ids.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The lifetime property is written and read under the JSON key ttl rather than timeToLiveSeconds.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellManitobaExchangeTokenRequestApiModel")
data class BellManitobaExchangeTokenRequestApiModel(
    val accessToken: String,
    @SerialName("ttl") val timeToLiveSeconds: Long,
    val plumeAccountIds: Collection<String>
)
