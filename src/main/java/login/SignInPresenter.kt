/*
 * Drives the e-mail sign-in screen through SignInView. On attach, it watches both input fields to
 * keep next enabled. onEmailEntered checks the address with the cloud. signIn chains the login,
 * locations and home lookups into one Step that picks the next screen. Each request runs on the io
 * scheduler, answers on the main one and sits in the base's disposables, so detach disposes it;
 * results reach only the view attached when they arrive.
 */
package login

import com.zenlafen.plume.data.model.entity.CallbackApiError
import com.zenlafen.plume.data.model.entity.LoginRequest
import com.zenlafen.plume.data.model.entity.ResendEmailVerificationRequest
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import logging.ErrorLogger
import session.AccountSession

/**
 * The e-mail sign-in: "next" is offered with a well-formed e-mail and a password; an e-mail that
 * no account uses is marked. Signing in keeps the session's token and account; an account without
 * a location goes on to name one (account set-up), a location without pods to the set-up (the
 * session stays pending until it is done), else the session starts and home opens. A wrong
 * password and an e-mail not verified yet are told in their dialogs.
 */
class SignInPresenter(
    private val customerApi: CustomerApi,
    private val accountSession: AccountSession,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BasePresenter<SignInView>() {

    /**
     * Both fields are watched on every attach, and next is set once at once, so it matches fields
     * restored with text.
     */
    override fun onAttached(view: SignInView) {
        view.emailInput().onTextChanged { updateNext() }
        view.passwordInput().onTextChanged { updateNext() }
        updateNext()
    }

    private fun updateNext() {
        val view = view ?: return
        // Next is enabled only when client-side validation of the e-mail reports no error (null)
        // and the password has at least one character, e.g. a valid address with an empty password
        // stays disabled.
        view.setNextEnabled(view.emailInput().runClientSideValidation() == null && view.passwordInput().string.isNotEmpty())
    }

    /**
     * Success is ignored; only an API error whose id is NOT_FOUND_CODE marks the field, and any
     * other failure leaves it unchanged.
     */
    fun onEmailEntered(email: String) {
        disposables.add(
            customerApi.exists(email.trim())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ }, { error ->
                    if (error is ApiException && error.callbackApiError.errorId == CallbackApiError.NOT_FOUND_CODE) {
                        view?.showEmailError(R.string.sign_in_email_not_found)
                    }
                })
        )
    }

    fun signIn() {
        val view = view ?: return
        // The e-mail is trimmed but the password is sent exactly as typed.
        val email = view.emailInput().string.trim()
        val password = view.passwordInput().string
        // Next stays off while the request runs; updateNext in both result paths turns it back on.
        view.setNextEnabled(false)
        disposables.add(
            customerApi.login(LoginRequest(email, password))
                .flatMap { login ->
                    accountSession.token = login.authToken
                    accountSession.userId = login.userId
                    // Only the first emission of the locations is used; a stream that ends without
                    // one fails with NoSuchElementException and lands in the logged, generic-toast
                    // branch.
                    customerApi.getLocations(login.userId).firstOrError().flatMap { locations ->
                        val location = locations.firstOrNull()
                        // Only the first location counts; with none, the session gets no location
                        // id.
                        if (location == null) {
                            Single.just(Step.ACCOUNT_SETUP)
                        } else {
                            accountSession.locationId = location.id
                            // Nodes that are null or empty count the same and lead to SETUP.
                            customerApi.getHomeFacade(login.userId, location.id, null)
                                .map { home -> if (home.nodes.isNullOrEmpty()) Step.SETUP else Step.HOME }
                        }
                    }
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ step ->
                    updateNext()
                    // The view is looked up again because the one read before the request may have
                    // detached meanwhile.
                    val screen = this.view ?: return@subscribe
                    when (step) {
                        Step.HOME -> {
                            accountSession.isLoggedIn = true
                            screen.navigateToHome()
                        }
                        Step.SETUP -> screen.navigateToSetup()
                        Step.ACCOUNT_SETUP -> screen.navigateToAccountSetup()
                    }
                }, { error ->
                    updateNext()
                    val screen = this.view ?: return@subscribe
                    when {
                        // An UNAUTHORIZED error is told apart by its code: only EMAIL_NOT_VERIFIED
                        // gets the verification dialog, and every other code is treated as a wrong
                        // password.
                        error is ApiException && error.callbackApiError.errorId == CallbackApiError.UNAUTHORIZED ->
                            if (error.callbackApiError.code == EMAIL_NOT_VERIFIED) {
                                screen.showEmailNotVerifiedDialog()
                            } else {
                                screen.showIncorrectPasswordDialog()
                            }
                        error is ConnectionException || error is IOException ->
                            screen.showErrorToast(R.string.error_network_unavailable)
                        else -> {
                            // Only failures outside the cases above are logged.
                            ErrorLogger.log(error, "Sign-in failed")
                            screen.showErrorToast(R.string.error_unable_to_parse_error_message)
                        }
                    }
                })
        )
    }

    /**
     * Nothing is shown either way; a failure is only logged.
     */
    fun resendVerificationEmail(email: String) {
        disposables.add(
            customerApi.resendEmailVerification(ResendEmailVerificationRequest(email.trim()))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ }, { ErrorLogger.log(it, "Resending the verification failed") })
        )
    }

    private enum class Step { HOME, SETUP, ACCOUNT_SETUP }

    private companion object {
        const val EMAIL_NOT_VERIFIED = "LOGIN_FAILED_EMAIL_NOT_VERIFIED"
    }
}
