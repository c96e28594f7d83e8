package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellCredentialsApiModel as CredentialsApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginRequestApiModel as LoginRequestApiModel
import io.reactivex.a_2
import partner.auth.model.SignInRequestDataModel
import partner.authentication.request.AccountTypeMapper
import bell.authentication.request.LoginOrganizationMapper

class LoginRequestApiMapper(
    private val loginAccountTypeDataToLoginRequestApiMapper: AccountTypeMapper,
    private val bellSignInOrganizationDataToApiMapper: LoginOrganizationMapper
) : a_2<SignInRequestDataModel, LoginRequestApiModel>() {
    override fun e(input: SignInRequestDataModel): LoginRequestApiModel {
        // tags and requestedCredentials are fixed literals and do not depend on the input.
        return LoginRequestApiModel(
            tags = listOf("internetAccounts"),
            requestedCredentials = listOf("CREDENTIALS"),
            credentials = listOf(
                CredentialsApiModel(
                    username = input.username,
                    password = input.password,
                    organization = bellSignInOrganizationDataToApiMapper.g(input.accountType).alias
                )
            ),
            accountType = loginAccountTypeDataToLoginRequestApiMapper.g(input.accountType)
        )
    }
}
