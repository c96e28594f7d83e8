/*
 * Loads a force graph once the fragment's view is created and maps each emitted model into the
 * view state. onFragmentViewCreated starts the use case and stores the subscription. Results go
 * through updateForceGraph, and errors go to forceGraphErrorHandler. onFragmentDestroyView cancels
 * the stored subscription after the base teardown.
 */
package com.galdenix.topology.presentation.forcegraph.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.topology.domain.forcegraph.GetForceGraphUseCase
import com.galdenix.topology.domain.forcegraph.model.LegacyForceGraphDomainModel
import exception.DomainToPresentationExceptionMapper
import forcegraph.ForceGraphViewState
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal class ForceGraphViewModel(
    private val forceGraphUseCase: GetForceGraphUseCase,
    useCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<ForceGraphViewState, ForceGraphEvent>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Set in onFragmentViewCreated and replaced on each creation; null before then.
     */
    private var forceGraphRequest: UseCaseExecutor.Subscription? = null

    override fun initialState(): ForceGraphViewState = ForceGraphViewState()

    override fun onFragmentDestroyView() {
        super.onFragmentDestroyView()
        // Runs after super.onFragmentDestroyView(); when no request was started, the ?. makes this
        // a no-op.
        forceGraphRequest?.cancel()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        forceGraphRequest = getUseCaseExecutor().execute(
            useCase = forceGraphUseCase,
            onNext = { domainModel: LegacyForceGraphDomainModel ->
                updateForceGraph(forceGraph = domainModel)
            },
            onError = { error ->
                forceGraphErrorHandler(useCaseError = error)
            }
        )
    }

    private fun updateForceGraph(forceGraph: LegacyForceGraphDomainModel) {
        // hideWebView is recomputed from the graph contents on every emission: an empty forceGraph
        // gives true and a non-empty one gives false, so later emissions can show the view again
        // after hiding it.
        updateState { lastViewState: ForceGraphViewState ->
            lastViewState.copy(
                forceGraph = forceGraph.forceGraph,
                hideWebView = forceGraph.forceGraph.isEmpty(),
                isLoading = forceGraph.isLoading
            )
        }
    }
}
