/*
 * Holds no screen state and turns each of the three WAN choices into a navigation to that choice's
 * configuration screen. Back leaves the screen.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration

import advancedconfiguration.AdvancedConfigurationDestination
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import presentation.DialogCommand

/** The choice of the pod's WAN configuration: fixed IP ([onFixedIpClicked]), PPPoE ([onPppoeClicked]) or a WAN VLAN ([onVlanClicked]). */
class AdvancedSetupConfigurationViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<Unit, DialogCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper), ViewModelLifecycle {

    /**
     * The state is Unit because this screen only navigates and has nothing to render.
     */
    override fun createInitialState() = Unit

    /**
     * Each click navigates at once. Nothing is written on the pod here.
     */
    fun onFixedIpClicked() = navigate(AdvancedConfigurationDestination.FixedIpDestination)

    fun onPppoeClicked() = navigate(AdvancedConfigurationDestination.PppoeDestination)

    fun onVlanClicked() = navigate(AdvancedConfigurationDestination.FixedVlanDestination)

    override fun onBackPressed() = navigateBack()
}
