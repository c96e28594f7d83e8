package gf

/** The cloud's answer to a magic link sent: its access token, the link's token and its time to live (ms). */
data class AuthenticationTokenData(
    val accessToken: String,
    val token: String,
    val timeToLive: Long,
)

/** The customer the cloud names once a magic link was followed. */
data class CustomerData(
    val id: String,
    val email: String,
    val accountId: String,
)
