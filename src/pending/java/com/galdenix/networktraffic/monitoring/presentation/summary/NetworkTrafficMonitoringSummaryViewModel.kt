/*
 * Loads the network traffic monitoring summary and turns each outcome into a SummaryState for the
 * screen. fetchNetworkSummary first moves the state to Loading, then runs the summary use case
 * through the base class's start. A result is passed through MonitoringSummaryPresentationMapper,
 * and the second callback sets Error. The fetchJob field holds the latest run between calls, so a
 * new request can cancel it. Until the first fetch, the state is Idle.
 */
package com.galdenix.networktraffic.monitoring.presentation.summary

import logging.Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.monitoring.domain.trafficsummary.usecase.GetNetworkTrafficMonitoringSummaryUseCase
import viewstate.DialogCommand
import viewstate.ViewState
import job.FetchJob
import exceptionmapping.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import summarymapper.MonitoringSummaryPresentationMapper

internal class NetworkTrafficMonitoringSummaryViewModel(
    private val getNetworkTrafficMonitoringSummaryUseCase: GetNetworkTrafficMonitoringSummaryUseCase,
    private val monitoringSummaryPresentationMapper: MonitoringSummaryPresentationMapper,
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Null until the first fetch and replaced on each call, so cancel only ever reaches the most
     * recent job.
     */
    private var fetchJob: FetchJob? = null

    // Cancels a fetch still running before starting a new one.
    fun fetchNetworkSummary() {
        fetchJob?.cancel()
        updateState(SummaryState.Loading)
        // The mapper's return value becomes the final state, so it decides what follows Loading.
        fetchJob = start(getNetworkTrafficMonitoringSummaryUseCase, {
            updateState(monitoringSummaryPresentationMapper.toPresentation(it))
        }, {
            updateState(SummaryState.Error)
        })
    }

    override fun initialState(): ViewState = SummaryState.Idle

}
