/*
 * Builds the login request for a credentials sign-in. The request holds one credentials entry with
 * the username, password and an organization alias, plus an account type. The alias and the
 * account type both come from the input's accountType through the two injected mappers.
 */
package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellCredentialsApiModel as CredentialsApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginRequestApiModel as LoginRequestApiModel
import io.reactivex.DataToApiMapper
import partner.auth.model.SignInRequestDataModel
import partner.authentication.request.AccountTypeMapper
import bell.authentication.request.LoginOrganizationMapper

/**
 * Both injected mappers receive the same input.accountType value. From the organization mapper's
 * result, only alias is used.
 */
class LoginRequestApiMapper(
    private val loginAccountTypeDataToLoginRequestApiMapper: AccountTypeMapper,
    private val bellSignInOrganizationDataToApiMapper: LoginOrganizationMapper
) : DataToApiMapper<SignInRequestDataModel, LoginRequestApiModel>() {
    /**
     * The credentials list always holds exactly one entry.
     */
    override fun mapInternal(input: SignInRequestDataModel): LoginRequestApiModel {
        // tags and requestedCredentials are fixed literals and do not depend on the input.
        return LoginRequestApiModel(
            tags = listOf("internetAccounts"),
            requestedCredentials = listOf("CREDENTIALS"),
            credentials = listOf(
                CredentialsApiModel(
                    username = input.username,
                    password = input.password,
                    organization = bellSignInOrganizationDataToApiMapper.map(input.accountType).alias
                )
            ),
            accountType = loginAccountTypeDataToLoginRequestApiMapper.map(input.accountType)
        )
    }
}
