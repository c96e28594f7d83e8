/*
 * Keeps the details screen in step with the cloud. load reads the enablement and, only when it is
 * on, the categories, then writes all derived fields in one state update. Both switches write the
 * enablement through setEnabled and call load on success. The screen therefore shows a fresh read
 * rather than the write's reply. Errors from load go to handleError.
 */
package com.galdenix.networktraffic.monitoring.presentation.details

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.monitoring.data.details.NetworkTrafficMonitoringCategoriesDataRepository
import com.galdenix.networktraffic.priority.domain.enablementstate.repository.MidaNoEnablementStateRepository
import coroutine.CoroutineContextProvider
import details.DetailsDialogCommand
import details.DetailsIntent
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import network.monitoring.NetworkTrafficMonitoringDetailsViewState
import trafficmonitoring.MonitoringEnablementState
import trafficmonitoring.NetworkTrafficCategory

/**
 * The monitoring details: whether monitoring (the location's network awareness) is on and, while
 * it is, the traffic categories seen with their devices. Read on load and on every return to the
 * screen; turning monitoring off or (after the privacy question) on reads them again.
 */
class NetworkTrafficMonitoringDetailsViewModel(
    private val enablementRepository: MidaNoEnablementStateRepository,
    private val categoriesRepository: NetworkTrafficMonitoringCategoriesDataRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<NetworkTrafficMonitoringDetailsViewState, DetailsDialogCommand>(
    useCaseExecutorProvider, logger, domainToPresentationExceptionMapper
) {

    /** Monitoring's state and, while on, its categories. */
    private val getDetails = object : BackgroundExecuteUseCase<Unit, Pair<Boolean, List<NetworkTrafficCategory>>>(coroutineContextProvider) {
        // The enablement is read first, and categories are requested only when it is on. A
        // disabled location costs one request and shows an empty list.
        override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
            enablementRepository.isEnabled().let { enabled -> enabled to if (enabled) categoriesRepository.categories() else emptyList() }
    }

    /**
     * The Boolean is the state the server reports back; the callers here ignore it and reload
     * instead.
     */
    private val setEnabled = object : BackgroundExecuteUseCase<Boolean, Boolean>(coroutineContextProvider) {
        override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) =
            enablementRepository.updateEnabled(request)
    }

    override fun initialState() = NetworkTrafficMonitoringDetailsViewState()

    /**
     * Load runs the same read as onFragmentResume.
     */
    fun handleIntent(intent: DetailsIntent) = when (intent) {
        DetailsIntent.Load -> load()
    }

    fun onFragmentResume() = load()

    fun disableMonitoring() {
        start(setEnabled, false) { load() }
    }

    /**
     * Turns monitoring on without checking privacy mode, since the privacy question has already
     * been answered by this point.
     */
    fun onPrivacyOffDialogConfirmed() {
        start(setEnabled, true) { load() }
    }

    private fun load() {
        start(getDetails, onSuccess = { (enabled, categories) ->
            updateState {
                // Counts are derived from the list: two categories with 3 and 2 devices give
                // categoriesCount 2 and devicesCount 5. When disabled, the list is empty and both
                // counts are 0.
                it.copy(
                    monitoringEnablementState = if (enabled) MonitoringEnablementState.Enabled else MonitoringEnablementState.Disabled,
                    categories = categories,
                    categoriesCount = categories.size,
                    devicesCount = categories.sumOf { category -> category.devicesCount }
                )
            }
        }, onError = ::handleError)
    }
}
