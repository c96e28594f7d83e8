/*
 * Serializable token-refresh response whose JSON keys access_token, refresh_token and expires_in
 * fill the Kotlin properties; the class-level SerialName replaces the default serial name.
 */
package tokenrefresh2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.galdenix.source.network.configuration.plume.tokenrefresh.model.GlobalAuthRefreshTokenResponse")
data class GlobalAuthRefreshTokenResponse(
    @SerialName(value = "access_token")
    val accessToken: String,
    @SerialName(value = "refresh_token")
    val refreshToken: String,
    @SerialName(value = "expires_in")
    val timeToLiveSeconds: Long,
)
