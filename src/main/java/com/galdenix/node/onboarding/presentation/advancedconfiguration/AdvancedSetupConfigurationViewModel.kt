package com.galdenix.node.onboarding.presentation.advancedconfiguration

import advancedconfiguration.AdvancedConfigurationDestination
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import presentation.DialogCommand

/** The choice of the pod's WAN configuration: fixed IP ([H]), PPPoE ([I]) or a WAN VLAN ([J]). */
class AdvancedSetupConfigurationViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<Unit, DialogCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper), ViewModelLifecycle {

    override fun createInitialState() = Unit

    fun H() = navigate(AdvancedConfigurationDestination.FixedIpDestination)

    fun I() = navigate(AdvancedConfigurationDestination.PppoeDestination)

    fun J() = navigate(AdvancedConfigurationDestination.FixedVlanDestination)

    override fun onBackPressed() = navigateBack()
}
