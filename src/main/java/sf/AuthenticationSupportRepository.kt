package sf

import pf.MagicLinkSignUpRequest
import pf.PasswordlessLogin
import u41.Customer

/** The passwordless (magic link) sign-in and sign-up: send the link, check that it was followed. */
interface AuthenticationSupportRepository {

    suspend fun sendMagicLinkForSignIn(email: String): PasswordlessLogin

    /** The customer once the link was followed; fails as unauthorized until then. */
    suspend fun verifyToken(): Customer

    suspend fun sendLoginLink(email: String)

    suspend fun sendMagicLinkForSignUp(magicLinkSignUpRequest: MagicLinkSignUpRequest): PasswordlessLogin
}
