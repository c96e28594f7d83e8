/*
 * Converts a launch login input type into domain LoginOptions. Account-type inputs carry their
 * mapped account types, Other gives the default options, and every remaining input kind is
 * rejected.
 */
package bell.authentication.request

import domainmapper.DomainMapper
import launch.LoginInputType
import partner.domain.LoginOptions

class LoginInputAccountTypeMapper(
    private val bellLoginAccountTypeDataToDomainMapper: LoginAccountTypeDataToDomainMapper
) : DomainMapper<LoginInputType, LoginOptions>() {
    override fun mapInternal(input: LoginInputType): LoginOptions {
        return when (input) {
            is LoginInputType.UsernameAndPasswordWithAccountTypes -> {
                LoginOptions.WithAccountTypes(
                    input.accountTypes.map {
                        bellLoginAccountTypeDataToDomainMapper.map(it)
                    }
                )
            }
            is LoginInputType.Other -> LoginOptions.Default
            is LoginInputType.Google, is LoginInputType.Password, is LoginInputType.Sso, is LoginInputType.Apple -> {
                // Google, Password, Sso and Apple inputs throw IllegalArgumentException, so
                // callers must pass only the supported kinds.
                throw IllegalArgumentException("Invalid input! Only UsernameAndPassword and UsernameAndPasswordWithAccountTypes are supported for Contoso")
            }
        }
    }
}
