/*
 * Loads topology actions once the fragment's view is created and folds each emitted domain model
 * into the view state. onFragmentViewCreated starts the use case through the executor and keeps
 * the returned subscription. Each result goes through presentTopologyActions into updateState, and
 * errors go to handleError. onFragmentDestroyView cancels that subscription, so nothing is loaded
 * until a view has been created.
 */
package com.galdenix.topology.presentation.topologyactions.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.topology.domain.topologyactions.model.TopologyActionsDomainModel
import com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCase
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import topologyactions.TopologyActionsViewState

internal class TopologyActionsViewModel(
    private val topologyActionsUseCase: GetTopologyActionsUseCase,
    useCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<TopologyActionsViewState, TopologyActionsEvent>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Null until the view is first created; each creation overwrites it, and destroy cancels
     * whichever subscription is current.
     */
    private var topologyActionsRequest: UseCaseExecutor.Subscription? = null

    override fun initialState(): TopologyActionsViewState = TopologyActionsViewState()

    override fun onFragmentDestroyView() {
        // Cancelled before the base teardown runs; the ?. makes this a no-op when no request was
        // ever started.
        topologyActionsRequest?.cancel()
        super.onFragmentDestroyView()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        topologyActionsRequest = getUseCaseExecutor().execute(
            useCase = topologyActionsUseCase,
            onNext = { domainModel: TopologyActionsDomainModel ->
                presentTopologyActions(topologyActions = domainModel)
            },
            onError = { error ->
                handleError(error)
            }
        )
    }

    private fun presentTopologyActions(topologyActions: TopologyActionsDomainModel) {
        // Copies the previous state and replaces only these three fields; a null storeUrl becomes
        // an empty string, so nodeStoreUrl is never null.
        updateState { lastViewState: TopologyActionsViewState ->
            lastViewState.copy(
                isLoading = topologyActions.isLoading,
                isTopologySupported = topologyActions.isSupported,
                nodeStoreUrl = topologyActions.storeUrl ?: ""
            )
        }
    }
}
