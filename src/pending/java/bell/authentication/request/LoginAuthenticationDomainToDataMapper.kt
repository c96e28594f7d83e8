/*
 * Turns a domain login authentication choice into a sign-in request data model and hands account
 * type conversion to LoginAccountTypeDomainToDataMapper.
 */
package bell.authentication.request

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import partner.domain.LoginAuthentication
import signin.model.SignInRequestDataModel

/**
 * The account type mapper is used only for the Credentials case.
 */
class LoginAuthenticationDomainToDataMapper(
    private val loginAccountTypeDomainToDataMapper: LoginAccountTypeDomainToDataMapper
) : BaseMapperDecoder<
    LoginAuthentication,
    SignInRequestDataModel
    >() {
    // Business sends no username or password, fixes the account type to
    // SmallBusinessCentralAccountType and turns auto sign-in off whatever the input holds.
    // Credentials copies every field across, while Other throws IllegalArgumentException, so only
    // Business and Credentials produce a request.
    override fun mapValue(input: LoginAuthentication) =
        when (input) {
            is LoginAuthentication.Business -> SignInRequestDataModel(
                username = null,
                password = null,
                accountType = LoginAccountTypeDataModel.SmallBusinessCentralAccountType,
                autoSignIn = false
            )
            is LoginAuthentication.Credentials -> SignInRequestDataModel(
                username = input.username,
                password = input.password,
                accountType = loginAccountTypeDomainToDataMapper.toData(input.accountType),
                autoSignIn = input.autoSignIn
            )
            is LoginAuthentication.Other -> throw IllegalArgumentException("Unsupported authentication method: $input")
        }
}
