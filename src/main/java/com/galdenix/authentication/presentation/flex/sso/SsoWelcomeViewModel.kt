package com.galdenix.authentication.presentation.flex.sso

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.ApproveIpAddressInitialState
import presentation.DialogCommand
import presentation.PresentationDestination

/** The welcome after a partner (SSO) sign-in: its one action launches the set-up of the home. */
class SsoWelcomeViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<ApproveIpAddressInitialState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    override fun initialState() = ApproveIpAddressInitialState

    fun onLaunchSetupClicked() {
        navigate(SsoWelcomeDestination.LaunchSetup)
    }

    /** Where the welcome leads. */
    sealed class SsoWelcomeDestination : PresentationDestination {
        object LaunchSetup : SsoWelcomeDestination()
    }
}
