package authmodel

/** The e-mail and password that a customer signs in with. */
data class AuthenticationCredentials(
    val email: String,
    val password: String,
)

/** The outcome of a sign-in with credentials: the tokens the cloud handed out, or the failure. */
sealed class AuthenticationResult {

    /** Signed in: the access token, the refresh token and the token's time to live in seconds. */
    data class Authenticated(
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Long,
        val userId: String,
    ) : AuthenticationResult()

    /** The sign-in was refused or could not be read. */
    data class Error(val exception: Exception) : AuthenticationResult()
}

/** A token handed out by the global sign-in service, before a customer is chosen. */
data class GlobalAuthenticationToken(
    val userId: String,
    val accessToken: String,
    val expiresIn: Long,
)

/** A customer of the global sign-in service in one cloud environment, with its refresh token. */
data class CustomerAuthentication(
    val customerId: String,
    val refreshToken: String,
    val cloudEnvironmentId: String,
)

/** Asks the cloud to mail a sign-in link to [email]. */
data class SendMagicLinkEmailRequest(
    val email: String,
    val partnerId: String?,
)

/** What the cloud answers when it has mailed the link: the user, its partner and the tokens. */
@kotlinx.serialization.Serializable
data class MagicLinkEmailResponse(
    val user: User,
    val partnerId: String,
    val refreshToken: String,
    val expiresIn: Long,
) {
    @kotlinx.serialization.Serializable
    data class User(val id: String)
}
