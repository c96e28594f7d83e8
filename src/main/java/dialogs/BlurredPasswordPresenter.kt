package dialogs

import com.zenlafen.bell.network.api.BellAPI
import com.zenlafen.bell.network.model.BellCredentials
import com.zenlafen.bell.network.model.BellLoginRequest
import com.zenlafen.bell.network.model.BellLoginResponse
import com.zenlafen.plume.login.AccountType
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import session.AccountSession

/**
 * Signs a business user in again with their ISP username and password (authnz/v3/auth). Login is
 * enabled while both fields hold text and no sign-in runs; a sign-in that reaches an account with a
 * cloud customer and location renews the session, any other answer is an error.
 */
class BlurredPasswordPresenter(private val view: PasswordDialogView) {

    interface PasswordDialogView {
        fun setDialogTexts()
        fun setLoginEnabled(isEnabled: Boolean)
        fun onLoginSucceeded()
        fun onError()
    }

    lateinit var bellApi: BellAPI
    lateinit var accountSession: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()
    private var username = ""
    private var password = ""
    private var loggingIn = false

    fun onViewBound() {
        view.setDialogTexts()
        updateLoginEnabled()
    }

    fun onUsernameChanged(username: String) {
        this.username = username
        updateLoginEnabled()
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        updateLoginEnabled()
    }

    fun login(username: String, password: String) {
        if (loggingIn || username.isBlank() || password.isBlank()) return
        this.username = username
        this.password = password
        loggingIn = true
        updateLoginEnabled()
        val credentials = BellCredentials(username).apply {
            this.password = password
            organization = partnerPrefs.organization.organization
        }
        val request = BellLoginRequest(
            arrayOf(BellLoginRequest.AUTH_CREDENTIALS),
            arrayOf(BellLoginRequest.SECTION_INTERNET_ACCOUNTS),
            arrayOf(credentials),
            AccountType.BUSINESS,
        )
        disposables.add(
            bellApi.loginUser(request)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(::onLoggedIn) { onFailed() }
        )
    }

    private fun onLoggedIn(response: BellLoginResponse) {
        val plume = response.sections?.internetAccounts.orEmpty()
            .firstOrNull { it.plume?.isValidAccount() == true }?.plume
        if (plume == null) {
            onFailed()
            return
        }
        accountSession.token = plume.accessToken
        accountSession.userId = plume.customerId
        accountSession.locationId = plume.locationId
        accountSession.accountId = plume.accountId
        accountSession.isLoggedIn = true
        accountSession.username = username
        loggingIn = false
        view.onLoginSucceeded()
    }

    private fun onFailed() {
        loggingIn = false
        updateLoginEnabled()
        view.onError()
    }

    /** The user closed the dialog without signing in: what was typed is dropped. */
    fun onDialogCancelled() {
        username = ""
        password = ""
    }

    /** The dialog is gone: a sign-in still running is dropped. */
    fun onDismissed() {
        disposables.clear()
        loggingIn = false
    }

    private fun updateLoginEnabled() {
        view.setLoginEnabled(!loggingIn && username.isNotBlank() && password.isNotBlank())
    }
}
