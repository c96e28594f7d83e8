package verification

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade

/** What the e-mail verification presenter shows on its screen. */
interface VerifyEmailView {
    fun setResendEnabled(enabled: Boolean)

    fun showConnectionError()

    /** The e-mail is verified and the new account signed in; [homeFacade] is its home. */
    fun onEmailVerified(homeFacade: HomeFacade, accessCode: String?, firstName: String?, lastName: String?, cellNumber: String?)

    fun animateBadge()

    fun enableResend()

    fun onEmailResent()

    fun showMessage(message: String)

    /** What leaving the screen runs: it drops the sign-up's pending session. */
    fun logoutAction(): () -> Unit
}
