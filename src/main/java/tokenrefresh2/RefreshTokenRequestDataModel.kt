/*
 * Data-layer request model that carries only the refresh token string.
 */
package tokenrefresh2

data class RefreshTokenRequestDataModel(
    val refreshToken: String,
)
