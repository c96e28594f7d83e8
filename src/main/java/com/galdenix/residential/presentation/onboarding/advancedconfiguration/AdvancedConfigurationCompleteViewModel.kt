/*
 * Backs the screen shown when advanced configuration is complete. It starts from a default state,
 * and its only action, Done, navigates to AdvancedConfigurationCompleteDestination.
 */
package com.galdenix.residential.presentation.onboarding.advancedconfiguration

import by.AdvancedConfigurationCompleteDestination
import ck.BaseViewModel
import gj.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import rj.DialogCommand
import sj.GeneralDomainToPresentationExceptionMapper
import zz.AdvancedConfigurationCompleteState

/**
 * The executor provider, error logger and exception mapper are not used here; they are only passed
 * on to BaseViewModel.
 */
class AdvancedConfigurationCompleteViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<AdvancedConfigurationCompleteState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun createInitialState() = AdvancedConfigurationCompleteState()

    fun onDoneClicked() = navigate(AdvancedConfigurationCompleteDestination)

}
