/*
 * Fetches a device together with the location's Wi-Fi home facade and maps the device to a UI
 * model. It pushes each part to the view, some parts through further requests for the person,
 * room, security policy and feature flags. loadDevice first looks up this phone's MAC so that the
 * model can mark the device as this phone. One disposable set holds loads until destroy; the other
 * holds the freeze subscription between resume and pause. Rename, remove, room and health actions
 * end in view calls, or in cloud writes followed by a reload.
 */
package devicedetails

import accessmapper.DeviceNetworkAccessDataToPresentationMapper
import adblock.IsAdBlockEnabledUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.device.DeviceDetailsViewModel
import homepass.GetIsHomePassEnabledUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import macaddress.GetDeviceMacAddressUseCase
import namemapper.DeviceNetworkNameDataToPresentationMapper
import partner.PartnerPrefs
import physicalsecurity.GetIsPhysicalSecurityEnabledUseCase
import pubnub.PubNubManager
import randommac.GetRandomizedMacLinkUseCase
import room.RoomRepository
import session.AccountSession
import usecase.UseCaseExecutor

/**
 * Loads the device [deviceId] with its location's Wi-Fi network from the cloud and shows it: its
 * header, assigned person and room, the password it uses, the pod it is connected to, its security
 * policy, data use and app time. Renames, removes and refreshes it on the user's request.
 */
class DeviceDetailsPresenterImpl(
    private var view: DeviceDetailsView,
    private val partnerPrefs: PartnerPrefs,
    private val customerRepository: CustomerRepository,
    private val customerApi: CustomerApi,
    private val appPrefs: AccountSession,
    private val deviceId: String,
    private val pubNub: PubNubManager,
    private val deviceRepository: device.DeviceRepository,
    private val roomRepository: RoomRepository,
    private val isAdBlockEnabledUseCase: IsAdBlockEnabledUseCase,
    private val getRandomizedMacLinkUseCase: GetRandomizedMacLinkUseCase,
    private val useCaseExecutor: UseCaseExecutor,
    private val getIsPhysicalSecurityEnabledUseCase: GetIsPhysicalSecurityEnabledUseCase,
    private val getIsHomePassEnabledUseCase: GetIsHomePassEnabledUseCase,
    private val getDeviceMacAddressUseCase: GetDeviceMacAddressUseCase,
    private val deviceNetworkNameDataToPresentationMapper: DeviceNetworkNameDataToPresentationMapper,
    private val deviceNetworkAccessDataToPresentationMapper: DeviceNetworkAccessDataToPresentationMapper,
) : DeviceDetailsPresenter {

    override val menuRes: Int = R.menu.menu_device_details

    /**
     * Holds every load and write. destroy disposes it, and anything added afterwards is disposed
     * as soon as it is added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Cleared on pause rather than disposed, so the next resume can subscribe again.
     */
    private val resumedDisposables = CompositeDisposable()
    /**
     * The device last shown; it stays null until the first load finishes.
     */
    private var device: DeviceUiModel? = null
    /**
     * This phone's MAC, empty until the lookup succeeds; it feeds the last flag of toUiModel.
     */
    private var thisDeviceMac = ""

    override fun attachView(view: DeviceDetailsView) {
        this.view = view
    }

    /** While the screen shows, a freeze or time-out change reloads the device. */
    override fun resume() {
        // Each resume adds one subscription, and each emission reloads the device.
        resumedDisposables.add(view.freezeChanges().subscribe({ refreshDevice() }, { view.showError(it) }))
    }

    override fun pause() = resumedDisposables.clear()

    override fun destroy() = disposables.dispose()

    override fun loadDevice(deviceId: String) {
        // The device loads whether or not the MAC lookup succeeds; if the lookup fails,
        // thisDeviceMac keeps its earlier value.
        useCaseExecutor.execute(getDeviceMacAddressUseCase, onSuccess = { mac ->
            thisDeviceMac = mac
            load(deviceId)
        }, onError = { load(deviceId) })
    }

    /**
     * A refresh uses the constructor's deviceId, not the id passed to loadDevice.
     */
    override fun refreshDevice() = load(deviceId)

    private fun load(mac: String) {
        // Both requests must succeed: zip pairs the device with the facade, and either failure
        // goes to showError with nothing shown. "bandwidthData" is requested only while the
        // partner enables bandwidth.
        disposables.add(
            Single.zip(
                customerApi.getDevice(appPrefs.userId, appPrefs.locationId, mac, if (partnerPrefs.isBandwidthEnabled()) "bandwidthData" else ""),
                customerApi.getHomeFacade(appPrefs.userId, appPrefs.locationId, HomeFacade.WIFI_NETWORK),
                BiFunction { device: Device, facade: HomeFacade -> device to facade }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (device, facade) -> show(device.toUiModel(), facade) }, { view.showError(it) })
        )
    }

    private fun show(device: DeviceUiModel, facade: HomeFacade) {
        // Stored first, so that onHealthStatusClicked reads this load's connection state.
        this.device = device
        view.setDevice(device)
        view.renderDevice(device)
        view.showLeafToRoot(device)
        // A null quarantine, or one that is not enabled, shows nothing.
        if (device.quarantine?.enable == true) view.showQuarantined()
        showPerson(device)
        showRoom(device)
        view.showPasswordInfo(DeviceGraphAndFacade(device, facade))
        showPasswordInUse(device)
        // The network name comes from the facade's SSID, or empty when the facade has no Wi-Fi
        // network. The device counts as connected through a pod when leafToRoot is neither null
        // nor empty.
        view.showConnectedTo(
            deviceNetworkNameDataToPresentationMapper.toPresentation(device, facade.wifiNetwork?.ssid.orEmpty()),
            !device.leafToRoot.isNullOrEmpty()
        )
        if (device.locallyAdministeredMac) showRandomMac()
        showSecurityPolicy(device)
        view.setVisibilityOfDataConsumption(device)
        if (device.bandwidth != null) view.showConsumptionDivider()
        view.renderDeviceAppTime(device)
        view.setAppTimeCallback(device)
        view.loadAppTime()
        view.onRefresh()
    }

    private fun showPerson(device: DeviceUiModel) {
        // With no person id the row is hidden; a failed person lookup hides it too.
        val personId = device.personId ?: return view.hideAssignedPerson()
        disposables.add(
            customerRepository.getPerson(personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showAssignedPerson(it.name) }, { view.hideAssignedPerson() })
        )
    }

    private fun showRoom(device: DeviceUiModel) {
        // No room id, or a failed name lookup, shows the room as unassigned.
        val roomId = device.roomId ?: return view.showRoomInfo(null, false)
        disposables.add(
            roomRepository.getRoomName(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showRoomInfo(it, true) }, { view.showRoomInfo(null, false) })
        )
    }

    /** With per-device passwords the device's row names the zone whose password it joined with. */
    private fun showPasswordInUse(device: DeviceUiModel) {
        // Without a key id nothing is shown, and the zone is named only when the HomePass use case
        // reports true.
        if (device.keyId == null) return
        useCaseExecutor.execute(getIsHomePassEnabledUseCase, onSuccess = { enabled ->
            if (enabled) view.showPasswordInUse(deviceNetworkAccessDataToPresentationMapper.toPresentation(device.accessZoneType))
        })
    }

    private fun showRandomMac() {
        // A failure is only logged, and no random MAC link is shown.
        disposables.add(
            getRandomizedMacLinkUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showRandomMac(it) }, { ErrorLogger.log(it, "No randomized MAC page") })
        )
    }

    /**
     * The device's own protection, content limit and ad blocking; a device that follows its
     * person's settings offers no limit of its own.
     */
    private fun showSecurityPolicy(device: DeviceUiModel) {
        // A missing policy becomes a default SecurityPolicy, and a device assigned to a person
        // gets showLimitAccessSettings false. Ad blocking is checked only after the policy
        // arrives; a failure is only logged.
        disposables.add(
            customerApi.getDeviceSecurityPolicy(appPrefs.userId, appPrefs.locationId, device.mac)
                .map { it.securityPolicy ?: SecurityPolicy() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ policy ->
                    val showLimitAccessSettings = !device.isAssignedToPerson
                    view.showSecurityPolicy(policy, device.mac, showLimitAccessSettings)
                    useCaseExecutor.execute(isAdBlockEnabledUseCase, onSuccess = { enabled ->
                        if (enabled) view.showAdBlocking(policy, device.mac, showLimitAccessSettings)
                    })
                }, { ErrorLogger.log(it, "No security policy for the device") })
        )
    }

    override fun updateDevice(device: DeviceUiModel?) {
        // A null device is ignored. Only the MAC and the name are sent, and success shows a
        // message and then reloads.
        device ?: return
        disposables.add(
            customerRepository.updateDeviceName(device.mac, device.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showUpdatedMessage()
                    refreshDevice()
                }, { view.showUpdateFailedMessage() })
        )
    }

    /** Rename starts the name field's edit mode, as the view model's default command does. */
    override fun onRenameClicked() = view.onDialogCommand(DeviceDetailsViewModel.DefaultCommand)

    override fun onHealthStatusClicked() {
        // Example: before the first load, device is null, so connected is false and the offline
        // text shows.
        val connected = device?.connectionState == com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState.CONNECTED
        view.showBottomSheetMessage(if (connected) R.string.device_health_info else R.string.device_offline_info)
    }

    /** Changing the room asks for the right to change the location first. */
    override fun onEditRoomClicked() = view.checkAccess()

    override fun onPrivacyOverlayDismissed() = view.setPrivacyMode(false)

    /**
     * The row is hidden at once, before the reload confirms the change.
     */
    override fun onPersonUnassigned() {
        view.hideAssignedPerson()
        refreshDevice()
    }

    /**
     * Success closes the screen; a failure goes to the caller's onError, not to the view.
     */
    override fun removeDevice(onError: (Throwable) -> Unit) {
        disposables.add(
            customerRepository.removeDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.closeScreen() }, onError)
        )
    }

    /**
     * Builds the UI model by position. The access zone and medium map by constant name, and a
     * missing access zone becomes HOME. A null locallyAdministeredMac becomes false. The last flag
     * is true only when this phone's MAC is known and equals the device's MAC ignoring case, so
     * "AA:BB" matches "aa:bb". The name is set after construction.
     */
    private fun Device.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
        connectionState, health, leafToRoot, bandwidth, alerts, freeze,
        accessZoneType?.let { AccessZoneUiModel.Type.valueOf(it.name) } ?: AccessZoneUiModel.Type.HOME, null, keyId,
        medium?.let { DeviceUiModel.Medium.valueOf(it.name) }, personId, kind, quarantine, locallyAdministeredMac == true,
        thisDeviceMac.isNotEmpty() && mac.equals(thisDeviceMac, ignoreCase = true)
    ).also { it.name = name }
}
