/*
 * Loads the device assigned to a person through a use case and writes the mapped result into the
 * view state, or reports the failure. The success path casts the current state to
 * PrimaryDeviceInfoViewState and copies it with the mapped device info. The failure path sends a
 * missing device out as a one-off event and everything else to the shared error handling. Both
 * paths record the same load trace.
 */
package com.galdenix.wifi.presentation.person

import ao.TraceLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.GetAssignedPrimaryDeviceUseCase
import d91.DeviceNotFoundEvent
import fo.ViewState
import go.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import on.ErrorLogger
import ya1.PrimaryDeviceInfoViewState
import person.device2.PrimaryDeviceInfoDomainToPresentationMapper

class PrimaryDeviceInfoViewModel(
    private val traceLogger: TraceLogger,
    private val getAssignedPrimaryDeviceUseCase: GetAssignedPrimaryDeviceUseCase,
    private val primaryDeviceInfoDomainToPresentationMapper: PrimaryDeviceInfoDomainToPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, Any>(
    useCaseExecutorProvider,
    errorLogger
) {

    fun loadAssignedPrimaryDevice(personId: String) {
        // Runs the use case once with personId as input; the first lambda receives the device, the
        // second the cause of failure.
        useCaseExecutor.execute(
            getAssignedPrimaryDeviceUseCase, personId,
            { assignedPrimaryDevice ->
                updateState(
                    (currentViewState() as PrimaryDeviceInfoViewState).copy(
                        primaryDeviceInfo = primaryDeviceInfoDomainToPresentationMapper.toPresentation(assignedPrimaryDevice)
                    )
                )
                // Traced only after the state update, so the trace marks data that is already in
                // the state.
                traceLogger.traceDataLoaded(
                    "PersonDetailsScreen",
                    "AssignedPrimaryDevice"
                )
            },
            { cause ->
                traceLogger.traceDataLoaded(
                    "PersonDetailsScreen",
                    "AssignedPrimaryDevice"
                )
                // A missing device is sent as an event instead of through handleError, so it never
                // takes the generic error path.
                if (cause is DeviceNotFoundDomainException) {
                    notify(DeviceNotFoundEvent)
                } else {
                    handleError(cause)
                }
            }
        )
    }

    /**
     * The success path casts to this type, so the state must stay a PrimaryDeviceInfoViewState.
     */
    override fun initialState(): ViewState = PrimaryDeviceInfoViewState()
}
