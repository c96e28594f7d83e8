/*
 * Loads a person and then the devices from the network, and keeps the person for a later save. The
 * state is filled with the person's devices, the primary device preselected, and the person's name
 * as the subtitle. assignPrimaryDevice needs a successful loadDevices first: it copies the kept
 * person with the new MAC and sends it, moving status to in progress and then to success or
 * failed. Both chains subscribe on the IO scheduler and deliver on the main thread. Their
 * subscriptions are held together and cleared in onCleared.
 */
package primarydevice

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.presentation.assignprimarydevice.AssignStatus
import command.DialogCommand
import domain.DeviceDomainModel2
import exception.DomainToPresentationExceptionMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Lists a person's devices with the person's primary device chosen, and saves another choice (an
 * empty MAC clears it) on the person at the cloud; once saved, the screen goes back.
 */
class AssignPrimaryDeviceViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val customerRepository: CustomerRepository
) : BaseViewModel<AssignPrimaryDeviceViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, exceptionMapper) {

    private val disposables = CompositeDisposable()
    /**
     * Only a successful load sets this. While it is null, assignPrimaryDevice does nothing.
     */
    private var person: PersonDomainModel? = null

    override fun initialState() = AssignPrimaryDeviceViewState()

    /**
     * The id is passed to getPerson, so it names the person. Each call adds a subscription without
     * cancelling earlier ones.
     */
    fun loadDevices(deviceId: String) {
        // Only devices whose MAC is in the person's deviceMacAddresses are kept. For example, a
        // person with MACs a and b, and cloud devices a and c, gives only a. firstOrError takes
        // the first list emitted.
        disposables.add(
            customerRepository.getPerson(deviceId)
                .flatMap { person ->
                    customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError().map { devices ->
                        person to devices.filter { it.mac in person.deviceMacAddresses }.map { it.toUiModel() }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (person, devices) ->
                    this.person = person
                    updateState {
                        // The selected device is the first kept device whose MAC equals the
                        // primary MAC. It is null when the primary device is not among the kept
                        // devices.
                        it.copy(
                            deviceSelection = DeviceSelectionState.Loaded(devices, devices.firstOrNull { d -> d.mac == person.primaryDeviceMacAddress }),
                            subtitle = person.name
                        )
                    }
                }, { error -> handleError(UnknownDomainException(error)) })
        )
    }

    /**
     * Without a loaded person this returns before the status moves to in progress.
     */
    fun assignPrimaryDevice(deviceId: String, macAddress: String) {
        val person = person ?: return
        updateState { it.copy(status = AssignStatus.IN_PROGRESS) }
        disposables.add(
            customerRepository.editPerson(deviceId, person.copy(primaryDeviceMacAddress = macAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateState { it.copy(status = AssignStatus.SUCCESS) }
                    // The screen goes back only on success, so after a failure it stays open for
                    // another try.
                    navigateBack()
                }, { error ->
                    ErrorLogger.log(error, "The primary device was not saved")
                    // This failure skips handleError and shows only through the failed status.
                    updateState { it.copy(status = AssignStatus.FAILED) }
                })
        )
    }

    override fun onCleared() {
        // Clearing disposes a running load or save, so their callbacks never reach a cleared view
        // model.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The arguments are positional, so their order must match DeviceUiModel's constructor. The
     * connection state comes from isConnected, the zone type is always HOME, and the name is set
     * after construction.
     */
    private fun DeviceDomainModel2.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, null, null, null, channel, freqBand, null,
        if (isConnected) SummaryResponse.ConnectionState.CONNECTED else SummaryResponse.ConnectionState.DISCONNECTED,
        null, null, null, null, freeze, AccessZoneUiModel.Type.HOME, null, null, null, personId, null, null, false,
    ).also { it.name = name }
}
