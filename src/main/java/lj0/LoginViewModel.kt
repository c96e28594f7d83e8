package lj0

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.zenlafen.bell.network.api.BellAPI
import com.zenlafen.bell.network.model.Account
import com.zenlafen.bell.network.model.BellCredentials
import com.zenlafen.bell.network.model.BellLoginRequest
import com.zenlafen.bell.network.model.BellLoginResponse
import bell.auth.model.BellAccountInformationDataModel
import bellaccounts.BellAccountsDataSource
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.login.AccountType
import com.zenlafen.plume.login.BusinessUnit
import event.LiveEvent
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import jl0.LoginDirections
import ky.NetworkState
import partner.PartnerPrefs
import persistence.PrimitivePersistenceAccessor
import session.AccountSession
import tb0.SignInSessionKey
import viewmodel.BaseViewModel

/**
 * The ISP account login: keeps what the user typed, signs in with the ISP's credentials
 * (authnz/v3/auth), starts the session on the account that has a cloud customer and location (the
 * user picks one when there are several), and opens home. A refused password marks the password field; a sign-in without a
 * usable account offers support.
 */
class LoginViewModel(
    private val bellApi: BellAPI,
    private val accountSession: AccountSession,
    private val partnerPrefs: PartnerPrefs,
    private val resources: Resources,
    private val customerRepository: CustomerRepository,
    private val bellAccountsLocalSource: BellAccountsDataSource,
    private val signInStore: PrimitivePersistenceAccessor,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseViewModel<LoginViewModel.ViewState, LoginViewModel.DialogCommand>() {

    /** username and password are the remembered login to fill in; empty leaves the fields as typed. */
    data class ViewState(
        val businessUnit: BusinessUnit,
        val username: String = "",
        val password: String = "",
        val networkState: NetworkState = NetworkState.Idle,
        val hasPasswordError: Boolean = false,
        val passwordErrorHandled: Boolean = false,
        val loginEnabled: Boolean = false,
    )

    sealed class DialogCommand {
        /** No account behind these credentials can be used; isHandled once the dialog showed. */
        class ShowAccountNotFound(var isHandled: Boolean = false) : DialogCommand()

        /** Write to support. */
        object ShowEmail : DialogCommand()
    }

    private val disposables = CompositeDisposable()
    private val webUrl = LiveEvent<String>()
    private var typedUsername = ""
    private var typedPassword = ""

    override fun createInitialState() = ViewState(businessUnit = partnerPrefs.businessUnit)

    val isKeepLoggedIn: Boolean
        get() = accountSession.keepLoggedIn

    /** The portal page to open in the app's web screen. */
    fun webUrl(): LiveData<String> = webUrl

    fun onKeepLoggedInChanged(keepLoggedIn: Boolean) {
        accountSession.keepLoggedIn = keepLoggedIn
    }

    fun onUsernameChanged(username: String) {
        typedUsername = username
        // The remembered login has been filled in once the user types.
        changeState { it.copy(username = "").withLoginEnabled() }
    }

    fun onPasswordChanged(password: String) {
        typedPassword = password
        // A new password clears the refusal of the last one.
        changeState { it.copy(password = "", hasPasswordError = false).withLoginEnabled() }
    }

    /** Residential: the region is asked, then the reset by e-mail link; business: the unit's portal page. */
    fun onForgotPasswordClicked() {
        if (state.businessUnit == BusinessUnit.RESIDENTIAL) {
            navigate(LoginDirections.actionLoginToForgotPasswordLink())
        } else {
            webUrl.setValue(resources.getString(state.businessUnit.forgotPasswordUrl))
        }
    }

    /** Residential: the region is asked, then the sign-up; business: the unit's portal page. */
    fun onRegisterClicked() {
        if (state.businessUnit == BusinessUnit.RESIDENTIAL) {
            navigate(LoginDirections.actionLoginToRegisterLink())
        } else {
            webUrl.setValue(resources.getString(state.businessUnit.registerUrl))
        }
    }

    /** Back on the screen: the business unit may have been changed meanwhile. */
    fun onResumed() {
        changeState { it.copy(businessUnit = partnerPrefs.businessUnit) }
    }

    /** The screen is shown anew: a request of an earlier visit no longer stands. */
    fun onLoaded() {
        if (state.networkState !is NetworkState.Loading) {
            changeState { it.copy(networkState = NetworkState.Idle) }
        }
        if (accountSession.keepLoggedIn) {
            // Fill in the login the user asked to keep.
            changeState { it.copy(username = accountSession.username.orEmpty(), password = accountSession.password.orEmpty()) }
        }
    }

    fun onRefresh() {
        changeState { it.withLoginEnabled() }
    }

    fun onAccountNotFoundAction() {
        sendCommand(DialogCommand.ShowEmail)
    }

    fun login(username: String, password: String) {
        val businessUnit = state.businessUnit
        typedUsername = username
        typedPassword = password
        updateState { it.copy(networkState = NetworkState.Loading, loginEnabled = false) }
        val credentials = BellCredentials(username).apply {
            this.password = password
            organization = partnerPrefs.organization.organization
        }
        val request = BellLoginRequest(
            arrayOf(BellLoginRequest.AUTH_CREDENTIALS),
            arrayOf(BellLoginRequest.SECTION_INTERNET_ACCOUNTS),
            arrayOf(credentials),
            if (businessUnit == BusinessUnit.BUSINESS) AccountType.BUSINESS else AccountType.RESIDENTIAL,
        )
        disposables.add(
            bellApi.loginUser(request)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(::onLoggedIn, ::onLoginFailed)
        )
    }

    private fun onLoggedIn(response: BellLoginResponse) {
        val accounts = response.sections?.internetAccounts.orEmpty()
            .filter { it.plume?.isValidAccount() == true }
        val account = accounts.firstOrNull()
        // The partner's accounts are kept with the network they were signed in on (the session check).
        bellAccountsLocalSource.saveAccounts(accounts.map { it.toDataModel() }, false, false)
        if (account == null) {
            updateState { it.copy(networkState = NetworkState.Success).withLoginEnabled() }
            sendCommand(DialogCommand.ShowAccountNotFound())
            return
        }
        if (accounts.size > 1) {
            // Several accounts: the user picks one (BlurredAccountSelectDialog, selectAccount).
            updateState { it.copy(networkState = NetworkState.Success).withLoginEnabled() }
            navigate(LoginDirections.actionLoginToSelectAccount(accounts.toTypedArray()))
            return
        }
        selectAccount(account)
    }

    /** The account to sign in with: the session starts on it and home opens. */
    fun selectAccount(account: Account) {
        startSession(account)
        // Home opens once the customer (and with it the user's name) is read, or could not be.
        disposables.add(
            customerRepository.customerWithPartner.subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe({ openHome() }, { openHome() })
        )
    }

    private fun openHome() {
        updateState { it.copy(networkState = NetworkState.Success) }
        navigate(LoginDirections.actionLoginToHome())
    }

    private fun Account.toDataModel() = BellAccountInformationDataModel(
        id.orEmpty(), plume?.customerId.orEmpty(), plume?.locationId.orEmpty(), plume?.accessToken.orEmpty(), plume?.accountId.orEmpty()
    )

    private fun startSession(account: Account) {
        val plume = account.plume ?: return
        accountSession.token = plume.accessToken
        accountSession.userId = plume.customerId
        accountSession.locationId = plume.locationId
        accountSession.accountId = plume.accountId
        accountSession.isLoggedIn = true
        signInStore.putString(SignInSessionKey, plume.accessToken.orEmpty())
        accountSession.username = typedUsername
        // The password is kept only when the user asked to stay logged in.
        accountSession.password = typedPassword.takeIf { accountSession.keepLoggedIn }
    }

    private fun onLoginFailed(error: Throwable) {
        updateState {
            when {
                error is ApiException && error.callbackApiError.errorId == 401 ->
                    it.copy(networkState = NetworkState.Error(error), hasPasswordError = true, passwordErrorHandled = false)
                error is IOException -> it.copy(networkState = NetworkState.NoNetwork)
                else -> it.copy(networkState = NetworkState.Error(error))
            }.withLoginEnabled()
        }
    }

    private fun ViewState.withLoginEnabled() =
        copy(loginEnabled = typedUsername.isNotBlank() && typedPassword.isNotBlank() && networkState !is NetworkState.Loading)

    /** Renders only a state that differs, so that filling in the fields does not render again. */
    private fun changeState(update: (ViewState) -> ViewState) {
        val next = update(state)
        if (next != state) updateState { next }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
