/*
 * Builds the next WifiSetupState from a mapped UI model, the pod-setup flag and a reset flag, as
 * the function handed to the view model's updateState.
 */
package com.galdenix.residential.presentation.wifisetup.usecase

import wifisetupmodel.WifiSetupState
import wifisetupmodel.WifiSetupUiModel

class WifiSetupStateReducer(
    private val model: WifiSetupViewModel,
    private val state: WifiSetupUiModel,
    private val enabled: Boolean,
    private val reset: Boolean
) : (WifiSetupState) -> WifiSetupState {
    override fun invoke(lastState: WifiSetupState): WifiSetupState {
        val uiModel = model.resetIfRequested(state, reset)
        // The first field is true only when reset is set, ssid and password are both non-empty and
        // pod setup is not enabled. These checks read the incoming state, not uiModel, which is
        // already empty when reset is set.
        return lastState.copy(
            reset && state.ssid.isNotEmpty() && state.password.isNotEmpty() &&
                !enabled,
            uiModel
        )
    }
}
