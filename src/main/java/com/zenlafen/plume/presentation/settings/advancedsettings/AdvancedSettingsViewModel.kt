/*
 * Drives the advanced settings screen. On start and on every refresh it asks whether Wi-Fi
 * security selection is enabled, and only on a true answer does it fetch the WPA mode, map it to a
 * presentation model and fold it into the state through a reducer action. Back and Wi-Fi security
 * taps only navigate.
 */
package com.zenlafen.plume.presentation.settings.advancedsettings

import advancedsettingsmodel.AdvancedSettingsAction
import advancedsettingsmodel.AdvancedSettingsState
import advancedsettingsnavigation.AdvancedSettingsDestination
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import command.DialogCommand
import errorlogging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import usecase.UseCaseExecutor
import ck.BaseViewModel
import wifisecurity.GetIsWiFiSecuritySelectionEnabledUseCase
import wpamapper.WpaModeDomainToPresentationMapper
import wpasecurity.GetWpaSecurityModeUseCase

class AdvancedSettingsViewModel(
    private val getWpaSecurityModeUseCase: GetWpaSecurityModeUseCase,
    private val getIsWiFiSecuritySelectionEnabledUseCase: GetIsWiFiSecuritySelectionEnabledUseCase,
    private val wpaModeDomainToPresentationMapper: WpaModeDomainToPresentationMapper,
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<AdvancedSettingsState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    override fun createInitialState() = AdvancedSettingsState()

    override fun onStart() {
        observeSecuritySelectionEnabled()
    }

    /**
     * Repeats the start-up check, so each refresh issues a new enabled query and, when enabled, a
     * new WPA mode load.
     */
    fun onRefresh() {
        observeSecuritySelectionEnabled()
    }

    fun onBackPressed() {
        navigate(AdvancedSettingsDestination.Back)
    }

    fun onWifiSecurityClicked() {
        navigate(AdvancedSettingsDestination.WifiSecurity)
    }

    /**
     * A false result loads nothing, so the state keeps whatever WPA mode it already held.
     */
    private fun observeSecuritySelectionEnabled() {
        // The success callback is passed in parentheses so the trailing optional parameter keeps its default
        useCaseExecutor.execute(getIsWiFiSecuritySelectionEnabledUseCase, { isEnabled: Boolean ->
            if (isEnabled) loadWpaModes()
        })
    }

    /**
     * Called only from the enabled callback. The update reduces the latest state rather than
     * replacing it.
     */
    private fun loadWpaModes() {
        useCaseExecutor.execute(getWpaSecurityModeUseCase, { wpaMode: WpaModeDomainModel ->
            updateState { lastState ->
                lastState.reduce(AdvancedSettingsAction.UpdateWpaMode(wpaModeDomainToPresentationMapper.map(wpaMode)))
            }
        })
    }
}
