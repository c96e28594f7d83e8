/*
 * Token refresh is either disabled or enabled with an access token, its lifetime in seconds and a
 * refresh token.
 */
package bell.auth.model

sealed interface BellRefreshTokenState {
    data class Enabled(
        val accessToken: String,
        val timeToLiveSeconds: Long,
        val refreshToken: String
    ) : BellRefreshTokenState

    object Disabled : BellRefreshTokenState
}
