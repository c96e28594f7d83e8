package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip

import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import exception.DomainToPresentationExceptionMapper
import io.IpV4Validator
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import state.AdvancedConfigurationIpv4InputViewState
import state.IpAddressCommand

/**
 * The entry of one IPv4 address: Next may be tapped once every part is typed; an address that is
 * a valid IPv4 address (four numbers from 0 to 255) is handed back to the fixed-IP screen,
 * any other is refused with a message.
 */
class AdvancedConfigurationIpv4InputViewModel(
    private val ipV4Validator: IpV4Validator,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<AdvancedConfigurationIpv4InputViewState, IpAddressCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper),
    ViewModelLifecycle {

    override fun createInitialState() = AdvancedConfigurationIpv4InputViewState()

    fun onIpAddressFilled(isFilled: Boolean) = updateState { it.copy(isNextButtonEnabled = isFilled) }

    fun onNextButtonClick(ipAddress: String) {
        if (ipV4Validator.isValid(ipAddress)) {
            updateState { it.copy(isShouldPerformAction = ipAddress) }
            navigateBack()
        } else {
            showDialog(IpAddressCommand.IncorrectIpAddressDialogCommand)
        }
    }

    override fun onBackPressed() = navigateBack()
}
