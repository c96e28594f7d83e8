/*
 * Loads a person's devices and timeout for the person details screen and keeps both in one
 * PersonDeviceListState. fetchOwnerDevices maps the owner and network access id to domain form,
 * runs the devices use case through the executor from BaseViewModel, then maps the result back and
 * stores the list with a has-devices flag. fetchPersonTimeoutState runs the timeout use case by
 * person id and stores one seconds value. Each update copies the prior state, so the two results
 * can arrive in either order without erasing each other's fields, and failures pass through
 * handleError.
 */
package com.galdenix.wifi.presentation.person

import person.model.PersonDeviceItem
import person.model.PersonDeviceListState
import logging.TraceLogger
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDevicesUseCase
import com.galdenix.wifi.domain.timeout.model.deviceowner.DeviceOwnerTimeoutStateDomainModel
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCase
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import time.TimeProvider
import presentationerror.DomainToPresentationExceptionMapper
import datacontext.DataContextDomainModel
import kotlinx.coroutines.CoroutineScope
import networkaccess.mapper.NetworkAccessIdMapper
import errorlogging.ErrorLogger
import person.device.DeviceOwnerDevicesRequest
import person.device2.DeviceOwnerMapper
import person.device2.PersonDeviceListMapper

class PersonDeviceListViewModel(
    errorLogger: ErrorLogger,
    private val traceLogger: TraceLogger,
    private val getDeviceOwnerDevicesUseCase: GetDeviceOwnerDevicesUseCase,
    private val getDeviceOwnerTimeoutStateUseCase: GetDeviceOwnerTimeoutStateUseCase,
    private val personDevicesDomainToPresentationMapper: PersonDeviceListMapper,
    private val deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    private val networkAccessIdPresentationToDomainMapper: NetworkAccessIdMapper,
    private val timeProvider: TimeProvider,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    fun fetchOwnerDevices(
        owner: DataContextPresentationModel.DeviceOwner,
        networkAccessId: NetworkAccessIdPresentationModel
    ) {
        // Both request parts are mapped to domain form before the use case runs, and the result
        // arrives in one of the two lambdas below.
        useCaseExecutor.execute(
            getDeviceOwnerDevicesUseCase,
            DeviceOwnerDevicesRequest(
                deviceOwnerContextPresentationToDomainMapper.map(owner),
                networkAccessIdPresentationToDomainMapper.map(
                    networkAccessId
                )
            ),
            { personDeviceListDomainModel ->
                val personDeviceListPresentationModel = personDevicesDomainToPresentationMapper.toPresentation(
                    personDeviceListDomainModel
                )
                val items = personDeviceListPresentationModel.items
                // The result of this lookup is not used
                items.take(3).mapNotNull { it as? PersonDeviceItem.Timeout }.minByOrNull { it.timeoutSeconds.rem(60) }
                // The cast expects the view state to still be the PersonDeviceListState from
                // initialState, and hasDevices is true only when the mapped list has at least one
                // item.
                updateState(
                    (currentViewState() as PersonDeviceListState).copy(
                        deviceList = personDeviceListPresentationModel,
                        hasDevices = items.isNotEmpty()
                    )
                )
                // The same trace event is logged on success and on failure, so the log records
                // each finished fetch whatever its outcome.
                traceLogger.log(TAG_SCREEN, EVENT_DEVICE_OWNER_DEVICES)
            },
            { error ->
                traceLogger.log(TAG_SCREEN, EVENT_DEVICE_OWNER_DEVICES)
                handleError(error)
            }
        )
    }

    fun fetchPersonTimeoutState(personId: String) {
        useCaseExecutor.execute(
            getDeviceOwnerTimeoutStateUseCase,
            DataContextDomainModel.DeviceOwner.ByPersonId(personId),
            ::updatePersonTimeout,
            ::handleError
        )
    }

    private fun updatePersonTimeout(timeoutState: DeviceOwnerTimeoutStateDomainModel) {
        // Turns the domain state into one number: Timed gives its own seconds, Started gives the
        // current time in seconds from timeProvider, Indefinite gives Int.MAX_VALUE (2147483647),
        // and any other state gives 0, so Timed with 300 stores 300.
        val timeout = when (timeoutState) {
            is DeviceOwnerTimeoutStateDomainModel.Timed -> timeoutState.seconds
            is DeviceOwnerTimeoutStateDomainModel.Started -> timeProvider.currentTimeSeconds()
            is DeviceOwnerTimeoutStateDomainModel.Indefinite -> Int.MAX_VALUE
            else -> 0
        }
        // The lambda copies from the last state it is handed, which keeps deviceList and
        // hasDevices, and the timeout is stored as a Long.
        updateState { lastState ->
            (lastState as PersonDeviceListState).copy(
                timeout = timeout.toLong()
            )
        }
    }

    private fun handleError(error: DomainException) {
        // A missing person is not reported, so the screen keeps its current state, while every
        // other domain error goes to notifyError.
        if (error !is PersonNotFoundDomainException) {
            notifyError(error)
        }
    }

    override fun initialState() = PersonDeviceListState()

    companion object {
        // Tag and event names that both outcomes of fetchOwnerDevices pass to traceLogger.
        private const val TAG_SCREEN = "PersonDetailsScreen"
        private const val EVENT_DEVICE_OWNER_DEVICES = "DeviceOwnerDevices"
    }

}
