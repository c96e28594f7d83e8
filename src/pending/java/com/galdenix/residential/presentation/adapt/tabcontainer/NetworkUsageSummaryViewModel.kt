/*
 * Loads the available internet services once the view calls onViewInit, maps each domain model to
 * its presentation form and stores the list in NetworkUsageSummaryState. The use case runs through
 * the base class's useCaseExecutor: success goes to updateAvailableInternetServicesState and
 * failure goes to notifyError.
 */
package com.galdenix.residential.presentation.adapt.tabcontainer

import ah0.InternetServiceDomainMapper
import ao.TraceLogger
import ch0.NetworkUsageSummaryState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCase
import go.DomainToPresentationExceptionMapper
import j61.InternetServiceDomainModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Nothing type argument means this view model can emit no dialog commands.
 */
class NetworkUsageSummaryViewModel(
    private val getAvailableInternetServicesUseCase: GetAvailableInternetServicesUseCase,
    private val internetServiceDomainToPresentationMapper: InternetServiceDomainMapper,
    private val traceLogger: TraceLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<NetworkUsageSummaryState, Nothing>(useCaseExecutorProvider, generalExceptionMapper) {

    fun onViewInit() {
        useCaseExecutor.execute(
            getAvailableInternetServicesUseCase,
            ::updateAvailableInternetServicesState,
            { domainException: DomainException ->
                traceLogger.trace("HomeScreen", "Adapt")
                notifyError(domainException)
            }
        )
    }

    private fun updateAvailableInternetServicesState(availableInternetServices: Collection<InternetServiceDomainModel>) {
        traceLogger.trace("HomeScreen", "Adapt")
        val networkServiceProviders =
            availableInternetServices.map(internetServiceDomainToPresentationMapper::toPresentation)
        // Only the provider list is replaced, so every other field keeps its last value, and an
        // empty result clears any earlier list.
        updateState { lastState ->
            lastState.copy(
                networkServiceProviders = networkServiceProviders
            )
        }
    }

    override fun initialState(): NetworkUsageSummaryState = NetworkUsageSummaryState()
}
