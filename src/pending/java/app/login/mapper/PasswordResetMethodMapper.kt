/*
 * Turns a chosen password reset method into a navigation destination. The email method leads to
 * the sign-in reset screen with the given email, and a success result leads to the code-sent
 * screen with its method.
 */
package app.login.mapper

import com.galdenix.authentication.presentation.signin.SignInDestination
import destination.LoginDetailsDestination
import mapper.InternetServicePresentationMapper
import reset.PasswordResetMethod

class PasswordResetMethodMapper : InternetServicePresentationMapper<PasswordResetMethodMapper.MapperInput, Any>() {

    data class MapperInput(
        val resetMethod: PasswordResetMethod,
        val email: String
    )

    /**
     * The result is typed Any, so callers must check which destination they received.
     */
    override fun map(from: MapperInput): Any =
        when (from.resetMethod) {
            PasswordResetMethod.Email -> {
                SignInDestination.ResetPassword(from.email)
            }
            is PasswordResetMethod.Success -> {
                LoginDetailsDestination.ResetPasswordCodeSent(from.resetMethod.method)
            }
        }
}
