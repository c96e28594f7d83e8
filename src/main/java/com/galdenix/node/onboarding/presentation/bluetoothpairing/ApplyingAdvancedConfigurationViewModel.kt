package com.galdenix.node.onboarding.presentation.bluetoothpairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import nodeconfiguration.AdvancedSetupSession

/** What the applying dialog does: close as applied, or close as failed (the time ran out or the write failed). */
sealed class ApplyingAdvancedConfigurationDialogCommand {
    object ConfigurationApplied : ApplyingAdvancedConfigurationDialogCommand()
    object Timeout : ApplyingAdvancedConfigurationDialogCommand()
}

/**
 * The applying dialog's view model: while the dialog shows it follows the pod's configuration
 * being written ([AdvancedSetupSession.configurationApplied]) and tells the dialog to close once
 * the write is done, as applied or not; when the dialog's time runs out first, as not applied.
 */
class ApplyingAdvancedConfigurationViewModel(
    private val session: AdvancedSetupSession,
) : ViewModel() {

    private val commands = MediatorLiveData<ApplyingAdvancedConfigurationDialogCommand>()
    private var isShown = false

    fun dialogCommands(): LiveData<ApplyingAdvancedConfigurationDialogCommand> = commands

    fun onDialogShown() {
        if (isShown) return
        isShown = true
        commands.addSource(session.configurationApplied) { isApplied ->
            when (isApplied) {
                true -> commands.value = ApplyingAdvancedConfigurationDialogCommand.ConfigurationApplied
                false -> commands.value = ApplyingAdvancedConfigurationDialogCommand.Timeout
                null -> Unit
            }
        }
    }

    fun onLoadingFinished() {
        commands.value = ApplyingAdvancedConfigurationDialogCommand.Timeout
    }

    fun onDialogDismissed() {
        if (!isShown) return
        isShown = false
        commands.removeSource(session.configurationApplied)
    }
}
