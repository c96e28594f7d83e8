package enablement

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import session.AccountSession

/**
 * Enables the pods behind a residential gateway: reads the Wi-Fi network that the location has in
 * the cloud and asks the user to confirm its name and password for the pods; once the cloud has
 * them the screen goes on as its arguments say. Cancelling, or a failure, shows a dialog whose
 * dismissal asks again. [customerApi], [accountSession] and the schedulers are filled by the app's
 * component.
 */
class Presenter(private val view: EnablementView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()
    private var wifiNetwork: WifiNetwork? = null
    private var asking = false

    fun onResume() {
        if (!asking) loadWifiNetwork()
    }

    fun onPause() {
        disposables.clear()
    }

    /** The trap or error dialog is gone: ask for the credentials again. */
    fun onDialogDismissed() {
        asking = false
        loadWifiNetwork()
    }

    fun onWifiCredentials(ssid: String, password: String) {
        asking = false
        view.showLoading()
        val network = (wifiNetwork ?: WifiNetwork()).apply {
            this.ssid = ssid
            encryptionKey = password
        }
        disposables.add(
            customerApi.updateWifiNetwork(accountSession.userId, accountSession.locationId, network)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ view.navigateFromArgs() }, { view.showErrorDialog() })
        )
    }

    private fun loadWifiNetwork() {
        disposables.add(
            customerApi.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.WIFI_NETWORK)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ facade ->
                    val network = facade.wifiNetwork
                    wifiNetwork = network
                    asking = true
                    view.showWifiPasswordDialog(network?.ssid.orEmpty(), network?.encryptionKey, network?.isWPASecurity() == true)
                }, { view.showErrorDialog() })
        )
    }
}
