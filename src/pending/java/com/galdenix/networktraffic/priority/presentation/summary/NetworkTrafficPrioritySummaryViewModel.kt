/*
 * Backs the network traffic priority summary screen by handing the use case executor provider,
 * logger and exception mapper to BaseViewModel, and overriding initialState to return a summary
 * view state built with no arguments.
 */
package com.galdenix.networktraffic.priority.presentation.summary

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateUseCase
import fo.ViewState
import go.GeneralDomainToPresentationExceptionMapper
import traffic.boost.NetworkTrafficPrioritySummaryViewState
import ao.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Only the empty initial summary state is provided; this class starts no use case of its own.
 */
class NetworkTrafficPrioritySummaryViewModel(
    getCurrentMidaNoStateUseCase: GetCurrentMidaNoStateUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Each call builds a fresh NetworkTrafficPrioritySummaryViewState with its no-argument
     * constructor, so no instance is shared between calls.
     */
    override fun initialState(): ViewState {
        return NetworkTrafficPrioritySummaryViewState()
    }
}
