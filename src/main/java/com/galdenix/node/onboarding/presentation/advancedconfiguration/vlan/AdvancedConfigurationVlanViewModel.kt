/*
 * Backs the advanced VLAN step: it keeps the typed WAN VLAN text in state, parses it into a node
 * configuration on save and reports write results through dialogs. saveConfiguration reads only
 * the text last stored by setWanVlan, so the order of input then save matters. Navigation forward
 * and back goes through navigation commands, and the pending write is cancelled when the view
 * model is cleared.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import ck.BaseViewModel
import vlanpresentation.AdvancedConfigurationVlanDialogCommand as AdvancedConfigurationVlanCommand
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

    fun cancelConfiguration() = showDialog(AdvancedConfigurationVlanCommand.Cancel)

    /** The WAN VLAN row: its entry dialog. */
    fun onWanVlanClicked() = showDialog(AdvancedConfigurationVlanCommand.WanVlanDialogCommand)

    /**
     * Stores the raw text with no validation; parsing happens only when saving.
     */
    fun setWanVlan(wanVlan: String) = updateState { it.copy(wanVlan = wanVlan) }

    fun saveConfiguration() {
        // Empty, non-numeric or out-of-range text is not saved: the write never starts and
        // isLoading stays unchanged.
        NodeConfigurationDomainModel(
            uplinkDomainModel = UplinkDomainModel(
                true,
                vlan = currentViewState().wanVlan.toIntOrNull() ?: return
            )
        ).run {
            // Loading is set only after parsing succeeded, so a rejected value never leaves the
            // screen stuck in loading.
            updateState { it.copy(isLoading = true) }
            // Inside run, this is the configuration built above; the callback may fire more than
            // once per write.
            writeAdvancedNodeConfigurationExecutor.execute(this, useCaseExecutor()) { result ->
                if (result.isFinished) {
                    // Only a finished result clears loading, so intermediate results keep it set.
                    updateState { it.copy(isLoading = false) }
                }
                // Every result, finished or not, is shown as a dialog.
                showDialog(result)
            }
        }
    }

    fun onDoneClicked() = navigate(NavigateNext)

    override fun onBackPressed() = navigateBack()

    /**
     * Stops any write still in flight so no callback reaches a cleared view model.
     */
    override fun onCleared() = writeAdvancedNodeConfigurationExecutor.cancel()
}
