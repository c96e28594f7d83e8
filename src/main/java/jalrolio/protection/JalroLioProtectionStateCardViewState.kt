/*
 * Holds the protection state card's view state, starting at Refreshing with data-traffic
 * initialization off.
 */
package jalrolio.protection

import settings.SettingsState
import viewstate.ViewState

data class JalroLioProtectionStateCardViewState(
    val protectionState: SettingsState = SettingsState.Refreshing.INSTANCE,
    val isInitializingDataTrafficProtection: Boolean = false,
) : ViewState
