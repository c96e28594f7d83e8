/*
 * Holds two kinds of authentication input: an existing token with its URL, or an authorization
 * code with its verifier; both carry appType.
 */
package auth.token

sealed class AuthenticationToken {
    data class WithExchangeToken(
        val saToken: String,
        val saUrl: String,
        val appType: String
    ) : AuthenticationToken()

    data class WithSamsungAuthenticationToken(
        val authUrl: String,
        val authCode: String,
        val codeVerifier: String,
        val appType: String
    ) : AuthenticationToken()
}
