package gateway

import com.zenlafen.plume.data.model.entity.CallbackApiError
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import result.ApiResult
import wifi.WifiCredentialsProvider
import java.util.concurrent.TimeUnit

/**
 * Finds the new gateway: once the location permission and Bluetooth are there, scans for pods,
 * claims the first one found to the location and goes on to the Wi-Fi credentials. While no pod
 * answers, it nudges the user every [NUDGE_SECONDS] (stay close, check the power; then contact
 * support) and keeps scanning. A claim that the cloud refuses shows why: the pod is claimed
 * already, no membership, or the pod is unknown to the cloud. Runs between [start] and [stop].
 */
class DetectGatewayPresenter(
    private val view: DetectGatewayView,
    private val onBoardingManager: OnBoardingManager,
    val partnerPrefs: PartnerPrefs,
    private val wifiCredentialsProvider: WifiCredentialsProvider,
) {

    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    var timerScheduler: Scheduler = Schedulers.computation()

    private val disposables = CompositeDisposable()

    /** A result that waits for the user (claimed pod, no membership): nothing runs until it is dismissed. */
    private var waitingForUser = false

    fun start() {
        disposables.clear()
        if (waitingForUser) return
        if (!view.requestConfirmation()) return
        if (!onBoardingManager.isBluetoothEnabled()) {
            view.showBluetoothPrompt()
            return
        }
        view.hideResultCard()
        disposables.add(view.observeKeyboardHeight().filter { it > 0 }.subscribe { view.hideResultCard() })
        // A gateway claimed before (a retry after a Wi-Fi error) needs only its network.
        val claimed = onBoardingManager.model.gatewaySerial
        if (claimed != null) {
            loadWifiCredentials()
        } else {
            scan()
        }
    }

    fun stop() {
        disposables.clear()
    }

    /** The user closed a result: look for the gateway again. */
    fun onDialogDismissed() {
        waitingForUser = false
        view.hideResultCard()
        start()
    }

    private fun scan() {
        view.setCardLoading(true)
        disposables.add(
            Observable.interval(NUDGE_SECONDS, TimeUnit.SECONDS, timerScheduler)
                .observeOn(mainScheduler)
                .subscribe { tick -> nudge(tick + 1) }
        )
        disposables.add(
            onBoardingManager.scanForPods()
                .firstElement()
                .subscribe({ device ->
                    disposables.clear()
                    view.hideResultCard()
                    claim(device.serial)
                }, { error ->
                    disposables.clear()
                    view.setCardLoading(false)
                    view.showError(error)
                })
        )
    }

    private fun nudge(times: Long) {
        if (times > NUDGES_BEFORE_SUPPORT) {
            view.showSupportPrompt()
        } else {
            view.showPodNotResponding(problemPersists = times == NUDGES_BEFORE_SUPPORT, serial = null)
        }
    }

    private fun claim(serial: String) {
        disposables.add(
            onBoardingManager.claimGateway(serial)
                .firstOrError()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ result ->
                    when (result) {
                        is ApiResult.Success -> loadWifiCredentials()
                        is ApiResult.Failure -> onClaimFailed(serial, result.error)
                    }
                }, { view.showError(it) })
        )
    }

    private fun onClaimFailed(serial: String, error: Throwable) {
        view.setCardLoading(false)
        val brand = partnerPrefs.getPartnerName()
        when ((error as? ApiException)?.callbackApiError?.errorId) {
            CallbackApiError.CONFLICT -> showUntilDismissed { view.showClaimedPod(serial, brand, isOwnedByOther = true) }
            CallbackApiError.UNPROCESSABLE_CODE -> showUntilDismissed { view.showClaimedPod(serial, brand, isOwnedByOther = false) }
            CallbackApiError.FORBIDDEN -> showUntilDismissed { view.showMembershipNotFound(brand) }
            // The cloud has not heard from the pod: it is not online yet; ask again a little later.
            CallbackApiError.NOT_FOUND_CODE -> {
                view.showPodNotResponding(problemPersists = true, serial = serial)
                disposables.add(
                    Observable.timer(NUDGE_SECONDS, TimeUnit.SECONDS, timerScheduler)
                        .observeOn(mainScheduler)
                        .subscribe { claim(serial) }
                )
            }
            else -> view.showError(error)
        }
    }

    private fun showUntilDismissed(show: () -> Unit) {
        waitingForUser = true
        show()
    }

    private fun loadWifiCredentials() {
        view.setCardLoading(true)
        disposables.add(
            wifiCredentialsProvider.ssid()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ ssid ->
                    view.setCardLoading(false)
                    view.navigateToWifiCredentials(ssid)
                }, { error ->
                    if (error is WifiCredentialsProvider.WpaSecurityNotConfiguredException) view.showWifiError() else view.showError(error)
                })
        )
    }

    private companion object {
        const val NUDGE_SECONDS = 30L
        const val NUDGES_BEFORE_SUPPORT = 2L
    }
}
