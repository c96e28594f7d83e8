/*
 * Holds the secondary network setup form: the entered SSID, password and location name, the
 * validation error flags and whether the action button is enabled.
 */
package wifi.setup.injection

import presentation.ViewState

data class SetupSecondaryNetworkViewState(
    val isActionButtonEnabled: Boolean = true,
    val showWifiSsidValidationError: Boolean = false,
    val showPasswordValidationError: Boolean = false,
    val ssid: String = "",
    val password: String = "",
    val locationName: String = ""
) : ViewState
