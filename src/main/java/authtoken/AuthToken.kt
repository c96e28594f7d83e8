/*
 * Two credential shapes under one sealed type, so an exhaustive when must handle both; each
 * defaults appType to the same string.
 */
package authtoken

sealed class AuthToken {
    data class WithExchangeToken(
        val saToken: String,
        val saUrl: String,
        val appType: String = "androidPlume",
        val refreshToken: String
    ) : AuthToken()

    data class WithSamsungAuthenticationToken(
        val authUrl: String,
        val authCode: String,
        val codeVerifier: String,
        val appType: String = "androidPlume"
    ) : AuthToken()
}
