package homescreen

import android.app.Activity
import analytics.AnalyticsManager
import badge.Badge
import badge.DevicesBadge
import badge.NetworkBadge
import badge.PeopleBadge
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import resources.ResourceProvider
import session.AccountSession

/**
 * Drives the home screen: it reads the location's home (summary, pods, devices, people, network
 * status, the Wi-Fi's name) and its Wi-Fi motion state through the repository (which fills the
 * app's cache) while the screen shows, and
 * hands the screen the network picture, the device stats, the footer's badges, the motion icon and
 * the pods' alerts, or leads on to the fallback state (no pods, gateway offline);
 * it shares the Wi-Fi and decides what the menu offers. [view] is dropped while
 * the screen is paused. The app's component fills the lateinit members (AppComponent.inject).
 */
class HomeScreenPresenter(
    private var view: HomeScreenView?,
    private val showSmartThingsDialog: Boolean,
    private val fromOnboarding: Boolean,
) {

    lateinit var customerRepository: CustomerRepository
    lateinit var accountSession: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var analytics: AnalyticsManager
    lateinit var resourceProvider: ResourceProvider

    private val disposables = CompositeDisposable()
    private var devices: List<DeviceUiModel> = emptyList()
    private var home: HomeFacade? = null
    private var active = true
    private var networkShown = false
    private var smartThingsDialogShown = false

    fun setView(view: HomeScreenView?) {
        this.view = view
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /** The devices saved with the screen's state, shown until the cloud answers again. */
    fun restoreDevices(saved: List<DeviceUiModel>?) {
        if (saved != null) devices = saved
    }

    fun devices(): List<DeviceUiModel> = devices

    fun onViewCreated() {
        view?.setupPulsingNodeClick()
        view?.setMeldaRoVisible(false)
        if (showSmartThingsDialog && !smartThingsDialogShown) {
            smartThingsDialogShown = true
            view?.showSmartThingsDialog()
        }
        if (fromOnboarding) analytics.trackEvent("Home - After onboarding")
    }

    /** Draws again what the screen last had, and reads the Wi-Fi motion state again. */
    fun refresh() {
        view?.refreshStatus()
        view?.refreshFooter()
        view?.refreshMenu()
        loadMotion()
    }

    /**
     * The motion icon shows when the location has Wi-Fi motion: off while detection is off, else
     * the live level (none until motion is seen). A location without it hides the icon.
     */
    private fun loadMotion() {
        disposables.add(
            customerRepository.getHomeSecurity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ security ->
                    view?.setMeldaRoVisible(true)
                    if (security.motionEventsEnabled == true) view?.showMeldaRoLevel(0f) else view?.showMeldaRoOff()
                }) { view?.setMeldaRoVisible(false) }
        )
    }

    fun loadNetwork() {
        view?.showFooterLoading()
        disposables.add(
            customerRepository.getHomeFacade(NETWORK_FILTERS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showHome) { showHomeFailed() }
        )
    }

    fun loadAlerts() {
        disposables.add(
            customerRepository.getHomeFacade(HomeFacade.ALERTS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showAlerts) { view?.clearAlerts() }
        )
    }

    fun stop() {
        disposables.clear()
    }

    /** The "+" of the menu: the partner lets the user add pods, and the user may change the network. */
    fun canAddPods(): Boolean = partnerPrefs.showAddPods && !accountSession.isRestricted

    /** Shares the home Wi-Fi's name and password; true, as the menu item is handled. */
    fun share(): Boolean {
        disposables.add(
            customerRepository.getHomeFacade(HomeFacade.WIFI_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ facade ->
                    val wifi = facade.wifiNetwork
                    if (wifi?.ssid == null) {
                        view?.showToast(R.string.share_wifi_unavailable)
                    } else {
                        view?.pridaLor(wifi.ssid, null, wifi.encryptionKey, partnerPrefs.wholeHomeUrl)
                    }
                }) { view?.showToast(R.string.share_wifi_unavailable) }
        )
        return true
    }

    fun openBuyPod(activity: Activity?) {
        activity?.let { BuyPodActivity.start(it) }
    }

    /** The dashboard does not open while the screen is not active or before the network shows. */
    fun shouldSkipDashboard(): Boolean = !active || !networkShown

    fun onNetworkClicked(badge: Badge? = null) {
        analytics.trackEvent("Home - Network tap")
        // The network badge (the pods, its count those with alerts) opens the pods list; the network picture the network.
        if (badge is NetworkBadge) view?.openPods() else view?.openNetwork()
    }

    fun onFeedbackOpened() {
        analytics.trackEvent("Support - Feedback opened from rating")
    }

    private fun showHome(facade: HomeFacade) {
        val firstLoad = home == null
        home = facade
        facade.wifiNetwork?.ssid?.let { accountSession.setNetworkName(it) }
        // The key too, which the password editor starts from.
        facade.wifiNetwork?.encryptionKey?.let { accountSession.setEncryptionKey(it) }
        // The gateway pod's MAC, which support requests name.
        facade.nodes?.firstOrNull { it.isGateway }?.mac?.let { accountSession.masterMac = it }
        devices = facade.devices.orEmpty().map { it.toUiModel() }
        val connectedCount = devices.count { it.connectionState == SummaryResponse.ConnectionState.CONNECTED }
        val gatewayState = facade.summary?.gatewayConnectionState ?: SummaryResponse.ConnectionState.DISCONNECTED
        val view = view ?: return
        // The fallback states: no pods left, or the gateway out of the cloud's reach.
        if (facade.nodes != null && facade.nodes.isEmpty()) return view.navigateTo(PresenterFactory.actionToAllPodsDeleted())
        if (facade.summary?.gatewayConnectionState == SummaryResponse.ConnectionState.DISCONNECTED) return view.navigateTo(PresenterFactory.actionToOfflineState())

        view.showConnectionState(gatewayState)
        view.showNetworkStatus(facade.networkStatus)
        view.showDeviceStats(devices.toMutableList(), connectedCount)
        if (gatewayState == SummaryResponse.ConnectionState.CONNECTED) {
            networkShown = true
            view.showHomeNetwork(firstLoad)
        }
        view.showBadges(true, badges(facade))
        view.setAccountItemEnabled(!accountSession.isRestricted)
        view.setSecurityItemEnabled(!accountSession.isRestricted)
        view.setEmailItemEnabled(accountSession.email != null)
        view.hideFooterLoading()
        view.refreshStatus()
        view.refreshMenu()
        view.onHomeLoaded(true)
    }

    private fun showHomeFailed() {
        view?.hideFooterLoading()
        view?.showBadges(false, emptyList())
        view?.onHomeLoaded(false)
    }

    private fun badges(facade: HomeFacade): List<Badge> = listOf(
        NetworkBadge(facade.nodes.orEmpty().count { node -> node.alerts.any { !it.snoozed } }),
        DevicesBadge(devices.size),
        PeopleBadge(facade.persons.orEmpty().size),
    )

    /** The pods' alerts that are not snoozed become cards of the alert sheet. */
    private fun showAlerts(facade: HomeFacade) {
        val view = view ?: return
        view.clearAlerts()
        var count = 0
        facade.alerts?.nodes.orEmpty().forEach { node ->
            node.alerts.filter { it.alertChangedAt != null && !it.snoozed }.forEach { alert ->
                view.showAlert(NodeAlertCard().apply {
                    title = resourceProvider.getFormattedString(R.string.pod_too_far, node.name.orEmpty())
                    descriptionResource = resourceProvider.getFormattedString(R.string.pod_too_far_description, node.name.orEmpty())
                    this.alert = alert
                    nodeId = node.id
                    podName = node.name
                })
                count++
            }
        }
        if (count > 0) view.showAlertSheet(count)
    }

    private fun Device.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
        connectionState, health, leafToRoot, bandwidth, alerts, freeze, AccessZoneUiModel.Type.HOME, null, keyId, null,
        personId, kind, quarantine, locallyAdministeredMac ?: false,
    // The cloud may leave the name out, though the model holds none as null.
    ).also { it.name = (name as String?) ?: nickname ?: hostName ?: mac }

    private companion object {
        val NETWORK_FILTERS = listOf(
            HomeFacade.SUMMARY, HomeFacade.NODES, HomeFacade.DEVICES, HomeFacade.PERSONS, HomeFacade.NETWORK_STATUS,
            HomeFacade.WIFI_NETWORK
        ).joinToString(",")
    }
}
