package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import core.DialogCommand
import core.ViewState
import exceptionmapping.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import presentation.PresentationDestination
import viewstate.ApproveIpAddressInitialState

/**
 * The VLAN fixed-IP editor's view model: the screen keeps the addresses itself, hands the saved
 * ones back through [notify] and moves through [navigate]/[navigateBack].
 */
class VlanFixedIpViewModel(
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState = ApproveIpAddressInitialState
}

/** The address editor for one IP field, starting with [savedIpv4Address]. */
data class IpFieldDestination(
    val ipField: IpFieldNavigationArgument,
    val actionBarTitle: IpFieldActionBarNavigationArgument,
    val savedIpv4Address: String,
) : PresentationDestination
