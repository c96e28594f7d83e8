/*
 * Drives the suspicious-activity screen. fetchDevice loads a device by MAC address, maps it for
 * display and stores it in the view state, and every later action reads that stored device.
 * getQuarantineData asks the screen to confirm the action. The dialog's Bundle comes back through
 * unquarantineSuspiciousDevice, and onUnquarantineDevice checks that it names the stored device
 * before it runs the unquarantine use case. Outcomes and failures reach the screen as commands or
 * as mapped errors.
 */
package com.galdenix.wifi.presentation.quarantine

import android.os.Bundle
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCase
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog
import exceptionmapper.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import quarantinemapper.DeviceToQuarantinedDeviceMapper
import quarantinemapper.QuarantineDeviceRequestMapper
import suspiciousactivity.SuspiciousActivityViewState

class SuspiciousActivityViewModel(
    private val quarantineDeviceUseCase: UnquarantineDeviceUseCase,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val deviceToQuarantinedDeviceDomainToPresentationMapper: DeviceToQuarantinedDeviceMapper,
    private val quarantineDeviceRequestPresentationToDomainMapper: QuarantineDeviceRequestMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<SuspiciousActivityViewState, SuspiciousActivityCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    domainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): SuspiciousActivityViewState = SuspiciousActivityViewState()

    /**
     * Asks the screen to confirm letting the shown device out ([type]: for an hour or for good);
     * a device that is not in quarantine only gets the not-quarantined notice.
     */
    fun getQuarantineData(type: UnquarantineActionDialog.UnquarantineType) {
        // This is the device stored by fetchDevice. Before a fetch succeeds, it is whatever the
        // initial state holds.
        val device = currentViewState().device
        if (!device.isInQuarantine) {
            notify(SuspiciousActivityCommand.NotQuarantinedCommand)
            return
        }
        // The MAC address serves as the device id and comes back in the dialog's result for the
        // match in onUnquarantineDevice. Any type other than TEMPORARY gives isTemporary = false.
        notify(
            SuspiciousActivityCommand.UnquarantineDialogCommand(
                deviceId = device.macAddress,
                isTemporary = type == UnquarantineActionDialog.UnquarantineType.TEMPORARY,
                destinations = device.destinations
            )
        )
    }

    /** The confirmed unquarantine dialog's result: the device, and for an hour or for good. */
    fun unquarantineSuspiciousDevice(result: Bundle) {
        // A result type other than TEMPORARY, including a missing one, gives limited = false,
        // which means a permanent unquarantine.
        onUnquarantineDevice(
            deviceId = result.getString(UnquarantineActionDialog.RESULT_DEVICE_ID).orEmpty(),
            limited = result.getSerializable(UnquarantineActionDialog.RESULT_TYPE) ==
                UnquarantineActionDialog.UnquarantineType.TEMPORARY
        )
    }

    fun onUnquarantineDevice(deviceId: String, limited: Boolean) {
        // Only the device currently shown may be unquarantined
        if (deviceId != currentViewState().device.macAddress) {
            // A stale dialog result ends here without calling the use case, for example after a
            // different device was fetched.
            notify(SuspiciousActivityCommand.DeviceMismatchCommand)
            return
        }

        // The request is built from the stored device rather than the passed id, and limited
        // becomes isPauseInternetAccess. On success, the outcome command is sent before
        // navigateBack(). On failure, the error is mapped and reported, and the screen stays.
        useCaseExecutor.execute(
            useCase = quarantineDeviceUseCase,
            value = quarantineDeviceRequestPresentationToDomainMapper.toDomain(
                input = QuarantineDeviceRequestMapper.Request(
                    quarantinedDevice = currentViewState().device,
                    isPauseInternetAccess = limited
                )
            ),
            onSuccess = {
                notify(SuspiciousActivityCommand.SuspiciousDeviceUnquarantinedCommand(limited))
                navigateBack()
            },
            onError = { notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it)) }
        )
    }

    fun fetchDevice(macAddress: String) {
        // On success, a device that is not in quarantine gets the notice, then still gets the
        // image command and is stored. On error, the state keeps the previous device.
        useCaseExecutor.execute(
            useCase = getDeviceUseCase,
            value = macAddress,
            onSuccess = {
                val mappedDevice = deviceToQuarantinedDeviceDomainToPresentationMapper.toPresentation(it)
                if (!mappedDevice.isInQuarantine) {
                    notify(SuspiciousActivityCommand.NotQuarantinedCommand)
                }
                notify(SuspiciousActivityCommand.SuspiciousDeviceImageCommand(mappedDevice))
                updateState(currentViewState().copy(device = mappedDevice))
            },
            onError = { notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it)) }
        )
    }
}
