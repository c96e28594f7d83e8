package app.mapping2

import gf.AuthenticationTokenData
import pf.PasswordlessLogin

/** A magic link's token, as the sign-in domain names it. */
class AuthenticationTokenDataToDomainMapper {
    fun toDomain(input: AuthenticationTokenData): PasswordlessLogin =
        PasswordlessLogin(accessToken = input.accessToken, token = input.token, timeToLive = input.timeToLive)
}
