package autoipselect

import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.bell.network.model.Account
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import provisioning.ProvisioningError
import session.AccountSession

/**
 * The ISP's automatic login: the token exchange found the accounts of the line that the phone is
 * on; choosing it starts the session on the first account with a cloud customer and location. A
 * location with pods opens home, one without opens the welcome (set-up) screen; an account behind
 * a residential gateway goes through its enablement first.
 */
class AutoIpSelectPresenter(
    private val accountSession: AccountSession,
    private val customerRepository: CustomerRepository,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {

    private var view: AutoIpSelectView? = null
    private var accounts: Array<Account> = emptyArray()
    private val disposables = CompositeDisposable()

    fun attachView(view: AutoIpSelectView) {
        this.view = view
    }

    fun setAccountList(accounts: Array<Account>) {
        this.accounts = accounts
    }

    fun onAutoIpSelected() {
        val account = accounts.firstOrNull { it.plume?.isValidAccount() == true }
        if (account == null) {
            view?.showAccountNotFoundDialog()
            return
        }
        startSession(account)
        val behindGateway = !account.plume?.residentialGatewayId.isNullOrEmpty()
        disposables.add(
            customerRepository.getNodes(CachePolicy.NETWORK_ONLY)
                .firstOrError()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ nodes ->
                    val view = view ?: return@subscribe
                    when {
                        nodes.isNotEmpty() && behindGateway -> view.navigateToEnablementFromHome()
                        nodes.isNotEmpty() -> view.navigateToHome()
                        behindGateway -> view.navigateToEnablementFromWelcome()
                        else -> view.navigateToWelcome()
                    }
                }, { error ->
                    view?.showError(
                        if (error is IOException) ProvisioningError.NetworkUnavailable else ProvisioningError.Failure(error)
                    )
                })
        )
    }

    /** The screen's view is gone: a node query still running is dropped, so its answer navigates no screen that was left. */
    fun onDestroyView() {
        disposables.clear()
    }

    private fun startSession(account: Account) {
        val plume = account.plume ?: return
        accountSession.token = plume.accessToken
        accountSession.userId = plume.customerId
        accountSession.locationId = plume.locationId
        accountSession.accountId = plume.accountId
        accountSession.isAutoLogin = true
        accountSession.isLoggedIn = true
    }
}
