/*
 * Backs the network awareness enablement card with a view model that only supplies a starting
 * state, ApproveIpAddressInitialState, typed as the general ViewState. It declares no actions or
 * use cases of its own, so everything else comes from BaseViewModel.
 */
package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import fo.ApproveIpAddressInitialState
import fo.DialogCommand
import fo.ViewState
import go.GeneralDomainToPresentationExceptionMapper
import ao.Logger
import kotlinx.coroutines.CoroutineScope

class NetworkAwarenessEnablementCardViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return ApproveIpAddressInitialState
    }
}
