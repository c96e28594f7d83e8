package splash

import autosignin.AutoSignInDataSource
import bell.auth.model.BellAutoSignInState
import com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService
import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountInformationApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenRequestApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginResponseApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellSectionsApiModel
import com.zenlafen.bell.network.model.Account
import com.zenlafen.bell.network.model.ExchangeTokenResponse
import com.zenlafen.bell.network.model.PlumeAccount
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the ISP splash screen: once its delay is over, the ISP is asked (through the auto sign-in
 * source) whether the line that the phone is on belongs to its internet accounts; if so, that
 * check is exchanged for the app's cloud accounts and the user chooses among them. When the ISP
 * does not know the line, or the cloud cannot be reached, the user goes on to sign in with
 * credentials.
 */
class BellSplashPresenter(
    private val autoSignInSource: () -> AutoSignInDataSource,
    private val authenticationService: () -> BellAuthenticationService,
    private val mainContext: CoroutineContext = Dispatchers.Main,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) {

    private var view: BellSplashView? = null
    private var scope = CoroutineScope(SupervisorJob() + mainContext)

    fun attachView(view: BellSplashView) {
        this.view = view
    }

    fun onSplashDelayFinished() {
        scope.launch {
            val response = try {
                withContext(ioContext) { exchangeAutoSignInToken() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val view = view ?: return@launch
            if (response != null && response.accounts.isNotEmpty()) {
                view.onTokenExchanged(response)
            } else {
                view.navigateToLogin()
            }
        }
    }

    /** The screen is left: a pending check no longer leads anywhere. */
    fun stop() {
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + mainContext)
    }

    /** The app's accounts behind the phone's line, or null when the partner does not sign the line in. */
    private suspend fun exchangeAutoSignInToken(): ExchangeTokenResponse? {
        val state = autoSignInSource().get() as? BellAutoSignInState.Enabled ?: return null
        val autoSignIn = state.bellAutoSignInAccountsDataModel
        val internetAccounts = autoSignIn.sections.internetAccounts.map {
            BellAccountInformationApiModel(id = it.accountId, organization = it.organization, description = it.description)
        }
        val exchanged = authenticationService().exchangeToken(
            BellExchangeTokenRequestApiModel(
                businessUnit = BellLoginResponseApiModel(
                    sections = BellSectionsApiModel(internetAccounts = internetAccounts),
                    validationToken = autoSignIn.validationToken,
                    credentials = emptyArray(),
                ),
                validationToken = autoSignIn.validationToken,
                isIpAuto = true,
            )
        )
        return ExchangeTokenResponse().apply {
            accounts = exchanged.accounts.map { account ->
                Account(
                    id = account.id,
                    type = account.type,
                    organization = account.organization,
                    plume = account.plume?.let {
                        PlumeAccount(it.accessToken, it.customerId, it.locationId, it.accountId, it.residentialGatewayId, it.reason)
                    },
                    description = account.description,
                )
            }.toTypedArray()
        }
    }
}
