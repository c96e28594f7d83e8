/*
 * Holds the login payload of access and refresh tokens, token type, lifetime in seconds, scope and
 * account ids, each read from the JSON key given by its @SerialName.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellManitobaLoginResponseApiModel")
data class LoginResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("scope") val scope: String,
    @SerialName("plumeAccountIds") val accountIds: Collection<String>
) {
    /**
     * The labels printed for expiresIn and accountIds differ from the property names.
     */
    override fun toString(): String =
        "BellManitobaLoginResponseApiModel(accessToken=$accessToken, tokenType=$tokenType, " +
            "refreshToken=$refreshToken, timeToLiveSeconds=$expiresIn, scope=$scope, plumeAccountIds=$accountIds)"
}
