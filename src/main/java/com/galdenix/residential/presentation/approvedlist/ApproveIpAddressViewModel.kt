/*
 * Supplies a BaseViewModel whose state starts as ApproveIpAddressInitialState. It passes its
 * executor provider, error logger and exception mapper straight to the base class and adds no
 * methods of its own that change state.
 */
package com.galdenix.residential.presentation.approvedlist

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import fo.ApproveIpAddressInitialState
import fo.DialogCommand
import fo.ViewState
import go.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import on.ErrorLogger

class ApproveIpAddressViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState = ApproveIpAddressInitialState
}
