package verification

import android.content.res.Resources
import c30.UserManager
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.data.model.entity.LoginRequest
import com.zenlafen.plume.data.model.entity.LoginResponse
import com.zenlafen.plume.data.model.entity.ResendEmailVerificationRequest
import com.zenlafen.plume.data.model.entity.ResetRequest
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import session.AccountSession

/**
 * Waits for the user to follow the verification link: while the screen shows, it signs in with
 * the new account's e-mail and password every few seconds; once the cloud lets it in (the e-mail
 * is verified) it keeps the session's token, account and location as a pending sign-in and hands
 * the account's home to the screen. The link may be sent again (the reset link, for a reset);
 * resend is offered again a while after. Leaving drops the pending session.
 */
class VerifyEmailPresenter(private val view: VerifyEmailView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    lateinit var userManager: UserManager
    lateinit var resources: Resources
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()
    private var polling: Disposable? = null
    private var email = ""
    private var password: String? = null
    private var type = VerifyEmailType.SIGN_UP

    fun setup(email: String, password: String?, type: VerifyEmailType) {
        this.email = email
        this.password = password
        this.type = type
        view.setResendEnabled(true)
        view.animateBadge()
    }

    fun onResume() {
        val password = password ?: return
        if (type != VerifyEmailType.SIGN_UP || polling != null) return
        polling = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, ioScheduler)
            // A refused sign-in means the e-mail is not verified yet: the next poll asks again.
            .concatMapMaybe { customerApi.login(LoginRequest(email, password)).toMaybe().onErrorComplete { it !is ConnectionException && it !is IOException } }
            .filter { it.user?.emailVerified == true }
            .firstOrError()
            .flatMap { login -> signedIn(login) }
            .observeOn(mainScheduler)
            .subscribe({ (login, home) ->
                polling = null
                val names = login.user?.name?.trim()?.split(Regex("\\s+"), limit = 2).orEmpty()
                view.onEmailVerified(home, null, names.getOrNull(0), names.getOrNull(1), null)
            }, {
                polling = null
                view.showConnectionError()
            })
    }

    /** Keeps the new account's session (pending until the set-up is done) and reads its home. */
    private fun signedIn(login: LoginResponse) = run {
        accountSession.token = login.authToken
        accountSession.userId = login.userId
        customerApi.getLocations(login.userId).firstOrError()
            .flatMap { locations ->
                val locationId = locations.first().id
                accountSession.locationId = locationId
                customerApi.getHomeFacade(login.userId, locationId, null)
            }
            .map { home -> login to home }
    }

    fun onPause() {
        polling?.dispose()
        polling = null
    }

    fun onDestroy() {
        onPause()
        disposables.dispose()
    }

    fun resendVerificationEmail() {
        view.setResendEnabled(false)
        val send: Completable = if (type == VerifyEmailType.RESET_PASSWORD) {
            customerApi.resetPassword(ResetRequest(email))
        } else {
            customerApi.resendEmailVerification(ResendEmailVerificationRequest(email))
        }
        disposables.add(
            send.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .andThen(Completable.fromAction {
                    view.onEmailResent()
                    view.animateBadge()
                })
                .andThen(Completable.timer(RESEND_AGAIN_SECONDS, TimeUnit.SECONDS, mainScheduler))
                .subscribe({ view.enableResend() }, { error ->
                    view.setResendEnabled(true)
                    if (error is ConnectionException || error is IOException) {
                        view.showConnectionError()
                    } else {
                        view.showMessage(resources.getString(R.string.verify_email_resend_failed))
                    }
                })
        )
    }

    fun logout() {
        onPause()
        userManager.clearPendingSession()
    }

    private companion object {
        const val POLL_SECONDS = 3L
        const val RESEND_AGAIN_SECONDS = 30L
    }
}
