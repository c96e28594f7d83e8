/*
 * Turns a sign-in API error into the matching authentication data exception by switching on its
 * error type, with one branch per type. Every branch passes the error's description as the
 * exception's username argument.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.partner.bell.data.authentication.remote.model.BellAuthenticationApiErrorModel as AuthenticationApiErrorModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellAuthenticationErrorType as AuthenticationApiErrorType

class SignInErrorToExceptionMapper :
    ApiToDataMapper<AuthenticationApiErrorModel, AuthenticationDataException>() {
    override fun mapInternal(input: AuthenticationApiErrorModel): AuthenticationDataException {
        // This when is an expression with no else branch, so it must cover every error type, and a
        // newly added type will not compile until it is given a branch here.
        return when (input.errorType) {
            AuthenticationApiErrorType.InvalidCredentials -> AuthenticationDataException.WrongCredentialsDataException(
                username = input.description
            )
            AuthenticationApiErrorType.Disabled -> AuthenticationDataException.DisabledAccountDataException(
                username = input.description
            )
            AuthenticationApiErrorType.Locked -> AuthenticationDataException.LockedAccountDataException(
                username = input.description
            )
            AuthenticationApiErrorType.Unauthorized -> AuthenticationDataException.UnauthorizedAccountDataException(
                username = input.description
            )
            // InvalidAutoLoginCredentials maps to the same WrongCredentialsDataException as
            // InvalidCredentials, so callers cannot tell the two apart from the exception type
            // alone.
            AuthenticationApiErrorType.InvalidAutoLoginCredentials -> AuthenticationDataException.WrongCredentialsDataException(
                username = input.description
            )
            AuthenticationApiErrorType.AutoSignInForbidden -> AuthenticationDataException.AutoSignInForbiddenDataException(
                username = input.description
            )
            AuthenticationApiErrorType.AccountNotFound -> AuthenticationDataException.AccountNotFoundDataException(
                username = input.description
            )
        }
    }
}
