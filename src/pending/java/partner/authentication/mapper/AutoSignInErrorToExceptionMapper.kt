/*
 * Turns an authentication error from the auto sign-in flow into an AuthenticationDataException
 * subtype chosen by its errorType. The type it switches on is the same BellAuthenticationErrorType
 * enum that SignInErrorToExceptionMapper uses, under another alias, so both mappers give the same
 * exception for the same type.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.partner.bell.data.authentication.remote.model.BellManitobaAuthenticationApiErrorModel as ManitobaAuthenticationApiErrorModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellAuthenticationErrorType as ManitobaAuthenticationApiErrorType

/**
 * Keeps no fields, so the result depends only on the input.
 */
class AutoSignInErrorToExceptionMapper :
    ApiToDataMapper<ManitobaAuthenticationApiErrorModel, AuthenticationDataException>() {
    /**
     * Returns the exception rather than throwing it, so the caller decides whether to throw.
     */
    override fun mapInternal(input: ManitobaAuthenticationApiErrorModel): AuthenticationDataException {
        // The when has no else branch, so every Manitoba error type must be handled. description
        // is passed as username in every case.
        return when (input.errorType) {
            // An InvalidCredentials error with description "jdoe" yields
            // WrongCredentialsDataException(username = "jdoe").
            ManitobaAuthenticationApiErrorType.InvalidCredentials -> AuthenticationDataException.WrongCredentialsDataException(
                username = input.description
            )
            ManitobaAuthenticationApiErrorType.Disabled -> AuthenticationDataException.DisabledAccountDataException(
                username = input.description
            )
            ManitobaAuthenticationApiErrorType.Locked -> AuthenticationDataException.LockedAccountDataException(
                username = input.description
            )
            ManitobaAuthenticationApiErrorType.Unauthorized -> AuthenticationDataException.UnauthorizedAccountDataException(
                username = input.description
            )
            // Auto-login credential failures become the same wrong-credentials exception as
            // ordinary invalid credentials.
            ManitobaAuthenticationApiErrorType.InvalidAutoLoginCredentials -> AuthenticationDataException.WrongCredentialsDataException(
                username = input.description
            )
            // AutoSignInForbidden keeps its own exception type, so callers can tell a forbidden
            // auto sign-in apart from bad credentials.
            ManitobaAuthenticationApiErrorType.AutoSignInForbidden -> AuthenticationDataException.AutoSignInForbiddenDataException(
                username = input.description
            )
            ManitobaAuthenticationApiErrorType.AccountNotFound -> AuthenticationDataException.AccountNotFoundDataException(
                username = input.description
            )
        }
    }
}
