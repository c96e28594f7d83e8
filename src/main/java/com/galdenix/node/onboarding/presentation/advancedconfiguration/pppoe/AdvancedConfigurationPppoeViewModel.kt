/*
 * Collects a PPPoE login and password in the view state, each typed in its own dialog. The action
 * writes a configuration that holds only the PPPoE part. Loading stays on until a finished result,
 * and every result is shown as a dialog. Once applied, the screen moves on to success. Clearing
 * the view model cancels the write.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe

import advancedsetup.SuccessDestination
import ck.BaseViewModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import com.galdenix.wifi.domain.node.model.PppoeDomainModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import navigation.ViewModelLifecycle
import nodeconfiguration.WriteAdvancedNodeConfigurationExecutor
import pppoepresentation.AdvancedConfigurationPppoeDialogCommand
import pppoepresentation.AdvancedConfigurationPppoeViewState
import presentation.DialogCommand

/**
 * The PPPoE configuration: the login and the password are typed in their dialogs; the action
 * writes the PPPoE configuration on the pod, and once it is applied the setup is done.
 */
class AdvancedConfigurationPppoeViewModel(
    private val writeAdvancedNodeConfigurationExecutor: WriteAdvancedNodeConfigurationExecutor,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper,
) : BaseViewModel<AdvancedConfigurationPppoeViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, generalExceptionMapper),
    ViewModelLifecycle {

    override fun createInitialState() = AdvancedConfigurationPppoeViewState()

    /**
     * Both item clicks only open a dialog. The typed value comes back through onEmailChanged or
     * onPasswordChanged.
     */
    fun onLoginItemClicked() = showDialog(AdvancedConfigurationPppoeDialogCommand.ChangeEmail)

    fun onPasswordItemClicked() = showDialog(AdvancedConfigurationPppoeDialogCommand.ChangePassword)

    /**
     * The login arrives under an e-mail name and is stored as the state's login.
     */
    fun onEmailChanged(login: String) = updateState { it.copy(login = login) }

    fun onPasswordChanged(password: String) = updateState { it.copy(password = password) }

    fun onActionClicked() {
        // Takes the login and password from the state as they stand now. Neither is checked for
        // blanks here, and both are sent as they are.
        val pppoe = with(currentViewState()) { PppoeDomainModel(true, login, password) }
        updateState { it.copy(isLoading = true) }
        // Loading is set first, so it covers the whole write.
        writeAdvancedNodeConfigurationExecutor.execute(NodeConfigurationDomainModel(pppoeDomainModel = pppoe), useCaseExecutor()) { result ->
            if (result.isFinished) {
                // Only a finished result clears loading. Each result, finished or not, still goes
                // on to showDialog.
                updateState { it.copy(isLoading = false) }
            }
            showDialog(result)
        }
    }

    /**
     * The screen calls this once the configuration is applied. It is this class's only route to
     * success.
     */
    fun onConfigurationApplied() = navigate(SuccessDestination)

    override fun onBackPressed() = navigateBack()

    /**
     * Cancels the executor's write when the view model is cleared.
     */
    override fun onCleared() = writeAdvancedNodeConfigurationExecutor.cancel()
}
