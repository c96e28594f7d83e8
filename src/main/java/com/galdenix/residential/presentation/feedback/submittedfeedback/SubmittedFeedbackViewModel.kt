/*
 * Backs a screen that holds no data of its own: the view model only passes the shared executor
 * provider, logger and exception mapper to BaseViewModel and fixes its state to
 * ApproveIpAddressInitialState.
 */
package com.galdenix.residential.presentation.feedback.submittedfeedback

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.DialogCommand
import viewstate.ApproveIpAddressInitialState

/** The feedback thank-you screen: it keeps no state; the feedback is already sent. */
class SubmittedFeedbackViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : BaseViewModel<ApproveIpAddressInitialState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {
    /**
     * The same value is returned on each call, and nothing in this class updates it.
     */
    override fun initialState() = ApproveIpAddressInitialState
}
