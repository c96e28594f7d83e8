/*
 * Data-layer refresh result: session token, its lifetime in seconds, and refresh token.
 */
package tokenrefresh2

data class RefreshTokenResponseDataModel(
    val sessionToken: String,
    val timeToLiveSeconds: Long,
    val refreshToken: String,
)
