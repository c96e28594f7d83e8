/*
 * Small one-way mappers between the sign-in models and the authentication service's API models.
 * Each copies fields across without validating them.
 */
package authmappers

import authmodel.AuthenticationCredentials
import authmodel.AuthenticationResult
import authmodel.CustomerAuthentication
import authmodel.SendMagicLinkEmailRequest
import com.galdenix.authentication.datasource.service.GlobalCustomerApiModel
import com.galdenix.authentication.datasource.service.LoginRequestApiModel
import com.galdenix.authentication.datasource.service.LoginResponseApiModel
import com.galdenix.authentication.datasource.service.SendMagicLinkEmailRequestApiModel

class LoginRequestDataToApiMapper {
    /**
     * The arguments are positional, email then password, so reordering the API model's parameters
     * would send the password as the email.
     */
    fun toApi(input: AuthenticationCredentials) = LoginRequestApiModel(input.email, input.password)
}

/** The cloud's sign-in answer as tokens; a sign-in without a refresh token keeps "". */
class LoginResponseApiToDataMapper {
    /**
     * The response's id is the access token, and ttl becomes expiresIn, which the model documents
     * as seconds.
     */
    fun toData(input: LoginResponseApiModel) = AuthenticationResult.Authenticated(
        accessToken = input.id,
        refreshToken = input.refreshToken.orEmpty(),
        expiresIn = input.ttl,
        userId = input.userId,
    )
}

class SendMagicLinkEmailRequestDataToApiMapper {
    /**
     * A null partnerId is passed on as it is.
     */
    fun toApi(input: SendMagicLinkEmailRequest) = SendMagicLinkEmailRequestApiModel(input.email, input.partnerId)
}

class CustomerModelToDataMapper {
    /**
     * The arguments are positional, so id, refresh token and environment id must stay in
     * CustomerAuthentication's constructor order.
     */
    fun toData(input: GlobalCustomerApiModel) = CustomerAuthentication(input.id, input.refreshToken, input.cloudEnvironmentId)
}
