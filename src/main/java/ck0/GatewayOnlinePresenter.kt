package ck0

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import session.AccountSession
import wifi.WifiCredentialsProvider
import java.util.concurrent.TimeUnit

/**
 * Watches the claimed gateway come online while the new Wi-Fi is set up: asks the cloud every
 * [POLL_SECONDS] for the location's pods and counts down the set-up's minutes. Once the gateway is
 * connected the set-up is finishing; a gateway that the location no longer holds was claimed by
 * another account. A gateway still offline after [SETUP_MINUTES] asks whether the modem was
 * restarted; after a second round the set-up failed and support is offered. The fields below are
 * filled by the app's component; monitoring runs between [startMonitoring] and [stopMonitoring].
 */
class GatewayOnlinePresenter(private val view: GatewayOnlineView) {

    lateinit var customerApi: CustomerApi
    lateinit var customerRepository: CustomerRepository
    lateinit var accountSession: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var onBoardingManager: OnBoardingManager
    lateinit var wifiCredentialsProvider: WifiCredentialsProvider
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    var timerScheduler: Scheduler = Schedulers.computation()

    private val disposables = CompositeDisposable()
    private var roundStartedAt = 0L
    private var timedOutRounds = 0
    private var waitingForUser = false
    private var online = false
    private var poll: Disposable? = null

    fun supportOptions(): SupportOptions = SupportOptions(partnerPrefs)

    fun startMonitoring() {
        disposables.clear()
        if (online || waitingForUser) return
        if (roundStartedAt == 0L) roundStartedAt = view.getCurrentTimeMillis()
        view.resetPlacementTips()
        disposables.add(
            wifiCredentialsProvider.ssid()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ ssid -> if (ssid.isNotEmpty()) view.setSsidTitle(ssid) }, { error ->
                    if (error is WifiCredentialsProvider.WpaSecurityNotConfiguredException) view.showWpaSecurityWarning() else view.showError(error)
                })
        )
        // The poll stops on its own answer; the network's name, asked beside it, still comes in.
        poll = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, timerScheduler)
                .concatMapSingle {
                    customerApi.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.NODES).subscribeOn(ioScheduler)
                }
                .observeOn(mainScheduler)
                .subscribe({ facade -> onPods(facade) }, { view.showError(it) })
        disposables.add(poll!!)
    }

    fun stopMonitoring() {
        disposables.clear()
    }

    /** The user closed a result card: watch again, with a new round of minutes. */
    fun onDismissDialog() {
        waitingForUser = false
        roundStartedAt = view.getCurrentTimeMillis()
        view.hideScanResult()
        startMonitoring()
    }

    /** Ends the session on the cloud (a failed call still ends it here) and leaves. */
    fun logout() {
        stopMonitoring()
        disposables.add(
            customerRepository.logout().onErrorComplete()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    accountSession.clear()
                    view.navigateBack()
                }
        )
    }

    private fun onPods(facade: HomeFacade) {
        val serial = onBoardingManager.model.gatewaySerial ?: return
        val gateway = facade.nodes.orEmpty().firstOrNull { it.id == serial }
        when {
            gateway == null -> waitForUser {
                view.stopDetectionAnimation()
                view.showPodAlreadyClaimed(serial, partnerPrefs.getPartnerName(), partnerPrefs.isWebLaunchEnabled())
            }
            gateway.isConnected -> {
                online = true
                poll?.dispose()
                view.stopDetectionAnimation()
                view.showFinalizingSetup()
            }
            else -> {
                val minutesLeft = SETUP_MINUTES - TimeUnit.MILLISECONDS.toMinutes(view.getCurrentTimeMillis() - roundStartedAt).toInt()
                when {
                    minutesLeft > 0 -> view.showSetupMinutes(minutesLeft)
                    timedOutRounds++ == 0 -> waitForUser { view.showRestartPrompt(partnerPrefs.getPartnerName(), modemRestarted = false) }
                    else -> waitForUser { view.showSetupScanResult() }
                }
            }
        }
    }

    private fun waitForUser(show: () -> Unit) {
        waitingForUser = true
        poll?.dispose()
        show()
    }

    private companion object {
        const val POLL_SECONDS = 5L
        const val SETUP_MINUTES = 10
    }
}
