/*
 * Serializable refresh response holding an id string and a lifetime in seconds; the lifetime is
 * read from the ttl key.
 */
package tokenrefresh2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.galdenix.source.network.configuration.plume.tokenrefresh.model.PlumeRefreshTokenResponse")
data class PlumeRefreshTokenResponse(
    val id: String,
    @SerialName(value = "ttl")
    val timeToLiveSeconds: Long,
)
