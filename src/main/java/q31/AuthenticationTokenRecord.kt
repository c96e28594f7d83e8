package q31

/** Names a kept sign-in token. */
sealed class AuthenticationTokenIdentifier {
    data class Id(val value: String) : AuthenticationTokenIdentifier()
}

/** A kept sign-in token and when it expires (ms since the epoch). */
data class AuthenticationTokenRecord(
    val tokenId: AuthenticationTokenIdentifier,
    val expiresAtTimestamp: Long,
)
