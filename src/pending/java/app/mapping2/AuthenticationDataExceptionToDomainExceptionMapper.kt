package app.mapping2

import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import domainmapper.DomainMapper

class AuthenticationDataExceptionToDomainExceptionMapper : DomainMapper<AuthenticationDataException, AuthenticationDomainException>() {

    /**
     * A when expression with no else: a new sealed subtype must be mapped here to compile. Each
     * case keeps its name and message.
     */
    override fun mapInternal(input: AuthenticationDataException): AuthenticationDomainException = when (input) {
        is AuthenticationDataException.AccountNotFoundDataException -> AuthenticationDomainException.AccountNotFoundDomainException(input.message)
        is AuthenticationDataException.AutoSignInForbiddenDataException -> AuthenticationDomainException.AutoSignInForbiddenDomainException(input.message)
        is AuthenticationDataException.DisabledAccountDataException -> AuthenticationDomainException.DisabledAccountDomainException(input.message)
        is AuthenticationDataException.LockedAccountDataException -> AuthenticationDomainException.LockedAccountDomainException(input.message)
        is AuthenticationDataException.NoInternetAccountsDataException -> AuthenticationDomainException.NoInternetAccountsDomainException(input.message)
        is AuthenticationDataException.UnauthorizedAccountDataException -> AuthenticationDomainException.UnauthorizedAccountDomainException(input.message)
        is AuthenticationDataException.WrongCredentialsDataException -> AuthenticationDomainException.WrongCredentialsDomainException(input.message)
    }
}
