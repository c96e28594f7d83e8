/*
 * Converts each outside-home protection state into the settings state of the same name, so the
 * state card can show protection status with the shared settings states.
 */
package jalrolio.protection

import mapper.InternetServicePresentationMapper
import protectionstate.OutsideHomeProtectionState
import settings.SettingsState

class ProtectionStateMapper : InternetServicePresentationMapper<OutsideHomeProtectionState, SettingsState>() {

    /**
     * Each branch returns the shared INSTANCE object rather than a new value.
     */
    override fun map(input: OutsideHomeProtectionState): SettingsState {
        // This when is an expression with no else branch, so the compiler requires it to cover
        // every input value; adding a new protection state will not compile until it is mapped
        // here.
        return when (input) {
            OutsideHomeProtectionState.Loading -> SettingsState.Loading.INSTANCE
            OutsideHomeProtectionState.Empty -> SettingsState.Empty.INSTANCE
            OutsideHomeProtectionState.Error -> SettingsState.Error.INSTANCE
            OutsideHomeProtectionState.Saved -> SettingsState.Saved.INSTANCE
            OutsideHomeProtectionState.Disabled -> SettingsState.Disabled.INSTANCE
            OutsideHomeProtectionState.Enabled -> SettingsState.Enabled.INSTANCE
            OutsideHomeProtectionState.Saving -> SettingsState.Saving.INSTANCE
            OutsideHomeProtectionState.Idle -> SettingsState.Idle.INSTANCE
            OutsideHomeProtectionState.Pending -> SettingsState.Pending.INSTANCE
            OutsideHomeProtectionState.Resolved -> SettingsState.Resolved.INSTANCE
            OutsideHomeProtectionState.Cancelled -> SettingsState.Cancelled.INSTANCE
            OutsideHomeProtectionState.Dismissed -> SettingsState.Dismissed.INSTANCE
            OutsideHomeProtectionState.Refreshing -> SettingsState.Refreshing.INSTANCE
        }
    }
}
