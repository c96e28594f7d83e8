package pf

/** A magic link sent: the token that the link will authorise and how long it lives (ms). */
data class PasswordlessLogin(
    val accessToken: String,
    val token: String,
    val timeToLive: Long,
)

/** A sign-up by magic link, under the name the sign-in side imports. */
typealias MagicLinkSignUpRequest = domain.MagicLinkSignUpRequestDomainModel
