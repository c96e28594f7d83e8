/*
 * Builds a view model that adds no actions of its own: it hands its executor provider, logger and
 * exception mapper to BaseViewModel and only sets the starting state.
 */
package com.galdenix.networktraffic.monitoring.presentation.enablenetworkawareness

import logging.Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import viewstate.ApproveIpAddressInitialState
import viewstate.DialogCommand
import viewstate.ViewState
import exceptionmapping.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope

internal class NetworkAwarenessEnablementViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {


    /**
     * Begins in ApproveIpAddressInitialState, the same object
     * NetworkTrafficMonitoringInformationViewModel starts from, so both screens share one initial
     * state.
     */
    override fun initialState(): ViewState = ApproveIpAddressInitialState

}
