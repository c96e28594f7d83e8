package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import viewmodel.BaseViewModel
import vlanconfiguration.AdvancedConfigurationVlanCommand
import vlanconfiguration.AdvancedConfigurationVlanState
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import com.galdenix.wifi.domain.node.model.UplinkDomainModel
import vlannavigation.NavigateNext
import usecase.UseCaseExecutor
import logging.ErrorLogger
import dialog.DialogCommand
import exceptionmapping.GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import navigation.ViewModelLifecycle
import nodeconfiguration.WriteAdvancedNodeConfigurationExecutor

class AdvancedConfigurationVlanViewModel(
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<AdvancedConfigurationVlanState, DialogCommand>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
), ViewModelLifecycle {

    override fun createInitialState(): AdvancedConfigurationVlanState = AdvancedConfigurationVlanState()

    fun cancelConfiguration() = sendCommand(AdvancedConfigurationVlanCommand.Cancel)

    /**
     * The raw text is stored unparsed; it is only converted to a number on save.
     */
    fun changeWanVlan(wanVlan: String) = updateState { copy(wanVlan = wanVlan) }

    fun saveConfiguration() {
        // toInt() throws NumberFormatException for empty or non-numeric text, so the write never
        // starts and isLoading stays unchanged.
        NodeConfigurationDomainModel(
            uplink = UplinkDomainModel(
                true,
                wanVlan = currentState.wanVlan.toInt()
            )
        ).run {
            // Loading is raised before the write starts so the UI reflects it while the request
            // runs.
            updateState { copy(isLoading = true) }
            writeAdvancedNodeConfigurationExecutor.execute(this, useCaseExecutor()) { result ->
                if (result.isFinished) {
                    updateState { copy(isLoading = false) }
                }
                sendCommand(result)
            }
        }
    }

    fun done() = navigate(NavigateNext)

    override fun onBackPressed() = navigateBack()

    /**
     * Cancels any write still running when the view model is discarded.
     */
    override fun onCleared() = writeAdvancedNodeConfigurationExecutor.cancel()
}
