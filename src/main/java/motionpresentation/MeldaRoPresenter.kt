package motionpresentation

import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import domain.DeviceDomainModel2
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import room.RoomRepository

/**
 * Drives the Wi-Fi motion dialog from the location's home security settings (motion detection on
 * or off, live motion, away mode) and its sounding devices, the stationary devices that sense the
 * motion. Away mode is the dialog's alert mode: alerts ring while the home is away.
 */
class MeldaRoPresenter(
    private val customerRepository: CustomerRepository,
    private val roomRepository: RoomRepository,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    private var view: MeldaRoView? = null
    private val disposables = CompositeDisposable()
    private var alertModeOn = false

    /** The view is driven between attach and detach; attaching loads the motion data. */
    fun attachView(view: MeldaRoView) {
        this.view = view
        onViewReady()
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun onViewReady() = refreshMotionData()

    fun refreshMotionData() {
        loadHomeSecurity()
        loadMotionDevices()
    }

    /** The overflow menu is built again with the current alert mode before it opens. */
    fun onOverflowClicked() {
        view?.showAlertOverflowMenu(alertModeOn)
    }

    /** The blur shows while the dialog goes away: the loads still in flight are dropped. */
    fun onBlurShown() = disposables.clear()

    /** The dialog is on screen again: its data may be stale. */
    fun onBlurHidden() = refreshMotionData()

    fun setAwayMode(away: Boolean) = update(HomeSecurity().apply { homeAwayActive = away })

    /** Turns Wi-Fi motion detection on or off. */
    fun setWifiEnabled(enabled: Boolean) = update(HomeSecurity().apply { motionEventsEnabled = enabled })

    private fun update(change: HomeSecurity) {
        view?.dismissPopupMenu()
        disposables.add(
            customerRepository.updateMeldaRoEventsEnabled(change)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ render(it) }, { error ->
                    ErrorLogger.log(error, "Home security was not changed")
                    view?.showToast(R.string.motion_change_failed, null)
                })
        )
    }

    private fun loadHomeSecurity() {
        disposables.add(
            customerRepository.getHomeSecurity()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ render(it) }, { error ->
                    ErrorLogger.log(error, "Home security could not be read")
                    view?.showOfflineError(ErrorViewType.OFFLINE)
                })
        )
    }

    private fun render(homeSecurity: HomeSecurity) {
        val view = view ?: return
        val enabled = homeSecurity.motionEventsEnabled == true
        alertModeOn = homeSecurity.homeAwayActive == true
        view.setMotionControlsEnabled(enabled, homeSecurity.liveMotionEnabled == true)
        if (enabled) view.setAlertModeState(alertModeOn) else view.showMotionDisabledState()
        view.showAlertOverflowMenu(alertModeOn)
    }

    /** The sounding devices are the motion devices; the dialog lists those without a room. */
    private fun loadMotionDevices() {
        disposables.add(
            customerRepository.getSoundingState()
                .map { response -> response.soundingStates.filter { it.enable }.map { it.mac.lowercase() }.toSet() }
                .flatMap { macs ->
                    Single.zip(customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError(), roomRepository.getRooms(), BiFunction { devices, rooms ->
                        macs.size to devices.filter { it.mac.lowercase() in macs }
                            .map { device -> device.toUiModel(rooms.firstOrNull { room -> room.devices.any { it.equals(device.mac, true) } }?.id) }
                    })
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ (count, stationary) ->
                    view?.setMotionDeviceCount(count > 0, count)
                    view?.showStationaryDevices(stationary)
                }, { error ->
                    ErrorLogger.log(error, "Motion devices could not be read")
                    view?.setMotionDeviceCount(false, 0)
                })
        )
    }

    private fun DeviceDomainModel2.toUiModel(roomId: String?) = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, null, null, null, channel, freqBand, roomId,
        if (isConnected) SummaryResponse.ConnectionState.CONNECTED else SummaryResponse.ConnectionState.DISCONNECTED,
        null, null, null, null, freeze, AccessZoneUiModel.Type.HOME, null, null, null, personId, null, null, false,
    ).also { it.name = name }
}
