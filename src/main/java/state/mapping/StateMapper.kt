/*
 * Converts each AuthToken variant into the AuthenticationToken variant of the same name, copying
 * the fields in order.
 */
package state.mapping

import app.data.serialization.BaseMapperDecoder
import auth.token.AuthenticationToken
import authtoken.AuthToken

class StateMapper : BaseMapperDecoder<Any, AuthenticationToken>() {
    /**
     * The when needs no else branch, so these two subtypes cover every AuthToken; any other input
     * type fails the cast.
     */
    override fun mapValue(input: Any): AuthenticationToken = when (val authToken = input as AuthToken) {
        is AuthToken.WithSamsungAuthenticationToken -> AuthenticationToken.WithSamsungAuthenticationToken(
            authToken.authUrl,
            authToken.authCode,
            authToken.codeVerifier,
            authToken.appType
        )
        is AuthToken.WithExchangeToken -> AuthenticationToken.WithExchangeToken(
            authToken.saToken,
            authToken.saUrl,
            authToken.appType
        )
    }
}
