/*
 * Copies the access token, expiry and account ids from a login response into the exchange-token
 * request model field by field, without validation or transformation.
 */
package partner.authentication.mapper

import auth.model.LoginResponse
import auth.model.BellManitobaExchangeTokenRequestApiModel as ManitobaExchangeTokenRequestApiModel

class AutoSignInCredentialsApiMapper {
    fun toCredentialsData(input: LoginResponse): ManitobaExchangeTokenRequestApiModel {
        return ManitobaExchangeTokenRequestApiModel(
            accessToken = input.accessToken,
            expiresIn = input.expiresIn,
            accountIds = input.accountIds,
        )
    }
}
