/*
 * Keeps the five addresses of a static IPv4 setup in the view state's form. Each address opens its
 * own entry screen, and the typed value returns through the matching change callback. Save writes
 * a configuration that holds only the static IPv4 part and turns every progress result into a
 * dialog. Clearing the view model cancels the write.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip

import advancedconfiguration.AdvancedConfigurationDestination.SetStaticIpv4Destination
import advancedsetup.SuccessDestination
import an.Consumer
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import com.galdenix.wifi.domain.node.model.StaticIpv4DomainModel
import exception.DomainToPresentationExceptionMapper
import fixedipform.FixedIpForm
import fixedipform.FixedIpPresentationModel
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import nodeconfiguration.WriteAdvancedNodeConfigurationExecutor
import presentation.DialogCommand

/**
 * The fixed-IP configuration: each address opens its IPv4 entry and comes back set; Save writes
 * the static IPv4 configuration (the secondary DNS only when set) on the pod, and once it is
 * applied the setup is done.
 */
class AdvancedConfigurationFixedIpViewModel(
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<FixedIpPresentationModel, DialogCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper),
    ViewModelLifecycle {

    override fun createInitialState() = FixedIpPresentationModel()

    /**
     * Read from the current view state on every access, so each click and Save see the latest
     * values.
     */
    private val form: FixedIpForm get() = currentViewState().fixedIp

    fun onStaticIpClicked() = edit(Consumer.StaticIp, form.staticIp)

    fun onSubnetClicked() = edit(Consumer.Subnet, form.subnet)

    fun onGatewayClicked() = edit(Consumer.Gateway, form.gateway)

    fun onPrimaryDnsClicked() = edit(Consumer.PrimaryDns, form.primaryDns)

    fun onSecondaryDnsClicked() = edit(Consumer.SecondaryDns, form.secondaryDns)

    /**
     * Every address button routes here with its own field and the form's current value for that
     * field.
     */
    private fun edit(field: Consumer, savedAddress: String) = navigate(SetStaticIpv4Destination(field, savedAddress, field))

    fun onStaticIpChanged(address: String) = updateForm { it.copy(staticIp = address) }

    fun onSubnetChanged(address: String) = updateForm { it.copy(subnet = address) }

    fun onGatewayChanged(address: String) = updateForm { it.copy(gateway = address) }

    fun onPrimaryDnsChanged(address: String) = updateForm { it.copy(primaryDns = address) }

    fun onSecondaryDnsChanged(address: String) = updateForm { it.copy(secondaryDns = address) }

    /**
     * Replaces only the fixedIp part of the state, so the loading flag is left as it is.
     */
    private fun updateForm(update: (FixedIpForm) -> FixedIpForm) = updateState { it.copy(fixedIp = update(it.fixedIp)) }

    fun onSaveActionClicked() {
        val staticIpv4 = with(form) {
            StaticIpv4DomainModel(true, staticIp, subnet, gateway, primaryDns, secondaryDns.ifBlank { null })
        }
        // Loading is set before the write starts, so it covers the whole write.
        updateState { it.copy(isLoading = true) }
        writeAdvancedNodeConfigurationExecutor.execute(
            NodeConfigurationDomainModel(staticIpv4DomainModel = staticIpv4), useCaseExecutor()
        ) { result ->
            if (result.isFinished) {
                // Only a finished result clears loading. Earlier results leave it on.
                updateState { it.copy(isLoading = false) }
            }
            // Every result, finished or not, is passed to showDialog, so the screen sees each step
            // of the write.
            showDialog(result)
        }
    }

    /**
     * The screen calls this once the change is applied. It is this class's only route to success.
     */
    fun notifyConfigurationChangeApplied() = navigate(SuccessDestination)

    override fun onBackPressed() = navigateBack()

    /**
     * Cancels the executor's write when the view model is cleared.
     */
    override fun onCleared() = writeAdvancedNodeConfigurationExecutor.cancel()
}
