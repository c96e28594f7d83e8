package com.galdenix.torrenix.presentation.outsidehomeprotection

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import exceptionmapping.DomainToPresentationExceptionMapper
import fo.DialogCommand
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import lu.ViewState
import presentation.PresentationDestination
import viewstate.ApproveIpAddressInitialState

/**
 * The permission rationale of outside-home protection: the user asks to enable the protection, or
 * goes back. Enabling hands the choice back to the screen that opened the rationale (which sets the
 * protection up), as the onboarding sheet's Allow does.
 */
class JalroLioProtectionPermissionRationaleViewModel(
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState = ApproveIpAddressInitialState

    fun enableJalroLioProtection() = navigate(JalroLioProtectionDestination.EnableProtection)
}

/** Where the outside-home protection onboarding leads. */
sealed class JalroLioProtectionDestination : PresentationDestination {
    /** Back to the caller, with the protection to be enabled. */
    object EnableProtection : JalroLioProtectionDestination()
}
