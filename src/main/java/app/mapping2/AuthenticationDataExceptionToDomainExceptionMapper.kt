/*
 * Translates each data-layer authentication exception into its domain-layer counterpart, one case
 * per subtype, so callers above the data layer see only domain exceptions.
 */
package app.mapping2

import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import domainmapper.DomainMapper

class AuthenticationDataExceptionToDomainExceptionMapper : DomainMapper<AuthenticationDataException, AuthenticationDomainException>() {

    /**
     * The `when` is an expression with no else branch, so it compiles only while it covers every
     * subtype of the input type. A new data exception subtype therefore needs a matching branch
     * here. Each branch carries only the description across.
     */
    override fun mapInternal(input: AuthenticationDataException): AuthenticationDomainException = when (input) {
        is AuthenticationDataException.AccountNotFoundDataException -> AuthenticationDomainException.AccountNotFoundDomainException(input.description)
        is AuthenticationDataException.AutoSignInForbiddenDataException -> AuthenticationDomainException.AutoSignInForbiddenDomainException(input.description)
        is AuthenticationDataException.DisabledAccountDataException -> AuthenticationDomainException.DisabledAccountDomainException(input.description)
        is AuthenticationDataException.LockedAccountDataException -> AuthenticationDomainException.LockedAccountDomainException(input.description)
        is AuthenticationDataException.NoInternetAccountsDataException -> AuthenticationDomainException.NoInternetAccountsDomainException(input.description)
        is AuthenticationDataException.UnauthorizedAccountDataException -> AuthenticationDomainException.UnauthorizedAccountDomainException(input.description)
        is AuthenticationDataException.WrongCredentialsDataException -> AuthenticationDomainException.WrongCredentialsDomainException(input.description)
    }
}
