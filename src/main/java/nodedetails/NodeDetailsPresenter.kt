package nodedetails

import androidx.annotation.VisibleForTesting
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import config.AppConfig
import formatting.PodNameFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import session.AccountSession
import java.io.IOException

/**
 * Drives the pod details: loads the pod and the devices connected to it from the cloud, shows
 * its path to the gateway, the menu's actions (locate, hardware, delete) and the title's fade
 * as the pod's name scrolls away.
 */
class NodeDetailsPresenter(
    private val customerApi: CustomerApi,
    private val customerRepository: CustomerRepository,
    private val accountSession: AccountSession,
    private val appConfig: AppConfig,
) {
    private var view: NodeDetailsView? = null
    private val disposables = CompositeDisposable()
    private var bandLabel: String = ""
    private var nodeId: String? = null
    /** detachView dropped the loads in flight: attachView reads the pod again. */
    private var dropped = false

    @VisibleForTesting
    var node: Node? = null
        private set

    fun attachView(view: NodeDetailsView) {
        this.view = view
        node?.let { showNode(it) }
        if (dropped) nodeId?.let { loadNode(it, bandLabel) }
    }

    fun detachView() {
        disposables.clear()
        dropped = true
        view = null
    }

    /** Loads the pod [nodeId] and its connected devices; a lost connection waits for the network. */
    fun loadNode(nodeId: String, bandLabel: String) {
        this.bandLabel = bandLabel
        this.nodeId = nodeId
        dropped = false
        disposables.add(
            customerApi.getPodDetails(accountSession.userId, accountSession.locationId, nodeId)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    node = loaded
                    showNode(loaded)
                    loadDevices(loaded)
                }, { error ->
                    view?.hideLoading()
                    if (error is IOException || error is ConnectionException) view?.onConnectionLost() else view?.showConnectionError()
                })
        )
    }

    /** The pods of [podIds] had their alerts changed: the shown one is loaded again. */
    fun onNodeAlerts(podIds: List<String>, nodeId: String, bandLabel: String) {
        if (nodeId in podIds) loadNode(nodeId, bandLabel)
    }

    /** The alert sheet changed the pod (an alert snoozed or ignored). */
    fun updateNode(node: Node) {
        this.node = node
        showNode(node)
    }

    private fun showNode(node: Node) {
        val view = view ?: return
        view.setTitle(node.name.orEmpty())
        view.onNodeLoaded(node)
        if (node.isGateway) view.setGatewayState(node.isResidentialGateway)
        if (!appConfig.location.canDeletePods) view.hideDeleteMenuItem()
        val isSmartThings = appConfig.isSmartThingsNode(node)
        view.setLinkSamsungAccountVisible(isSmartThings && !accountSession.isSmartThingsEnabled)
        if (isSmartThings && !accountSession.isSmartThingsEnabled) view.showSmartThingsCard()
        view.hideLoading()
    }

    private fun loadDevices(node: Node) {
        disposables.add(
            customerApi.getHomeFacade(accountSession.userId, accountSession.locationId, "${HomeFacade.DEVICES},${HomeFacade.PERSONS}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ facade ->
                    // A device hangs on the pod that its path starts at.
                    val devices = facade.devices.orEmpty()
                        .filter { it.leafToRoot?.firstOrNull()?.id == node.id }
                        .map { it.toUiModel() }
                    val people = facade.persons.orEmpty().map { PersonUiModel(it.id, it.nickname.orEmpty(), it.imageId, it.homeAwayNotification) }
                    when {
                        devices.isNotEmpty() -> view?.onDevicesLoaded(devices, people, node.backhaulType == Node.BackhaulType.ETHERNET)
                        appConfig.isSmartThingsNode(node) -> view?.onNoDeviceOrLeaf()
                        else -> view?.showEmptyDevices()
                    }
                }, { view?.showEmptyDevices() })
        )
    }

    /** Shows the pod's path to the gateway (the pods above it); a gateway has none and hides it. */
    fun refreshLeafToRoot() {
        val view = view ?: return
        val path: List<LeafToRoot> = node?.leafToRoot.orEmpty()
        if (path.isNotEmpty()) {
            // The first row reads the band and channel the pod itself reaches the path on (its first step).
            view.showLeafToRoot(path, String.format(bandLabel, PodNameFormatter.bandName(path[0]), path[0].channel))
        } else {
            view.hideLeafToRoot()
            view.hideRelations()
        }
    }

    fun onRelationsClicked() {
        view?.showLeafToRootAnimation()
    }

    /** The path closed again: it starts over from its first rows. */
    fun onLeafToRootExpansionChanged(collapsed: Boolean) {
        if (collapsed) view?.resetLeafToRoot()
    }

    /** The title shows once the pod's name has scrolled out from under the toolbar. */
    fun onScrollChanged(scrollY: Int, nameTop: Int, nameBottom: Int, nameHeight: Int) {
        val alpha = when {
            scrollY <= nameTop -> 0f
            scrollY >= nameBottom -> 1f
            else -> (scrollY - nameTop).toFloat() / nameHeight.coerceAtLeast(1)
        }
        view?.setToolbarTitleColor(R.color.text_primary, alpha)
    }

    fun onAppBarOffsetChanged(offset: Int, totalScrollRange: Int) {
        val alpha = if (totalScrollRange == 0) 1f else -offset.toFloat() / totalScrollRange
        view?.setToolbarTitleColor(R.color.text_primary, alpha.coerceIn(0f, 1f))
    }

    fun onLocateClicked() {
        view?.openPodNaming()
    }

    fun onHardwareInfoClicked() {
        node?.let { view?.showHardwareInfo(it) }
    }

    fun onDeleteClicked() {
        node?.let { view?.showResetDialog(it) }
    }

    /** Deletes the pod from the location once the user confirmed it. */
    fun resetNode(node: Node) {
        disposables.add(
            customerRepository.deleteNode(node.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.onNodeDeleted(node) }, { view?.showConnectionError() })
        )
    }

    private fun Device.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
        connectionState, health, leafToRoot, bandwidth, alerts, freeze, com.zenlafen.plume.domain.entity.device.AccessZoneUiModel.Type.HOME,
        null, keyId, null, personId, kind, quarantine, locallyAdministeredMac ?: false,
    ).also { it.name = (name as String?) ?: nickname ?: hostName ?: mac }
}
