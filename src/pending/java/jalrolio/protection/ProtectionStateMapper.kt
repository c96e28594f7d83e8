package jalrolio.protection

import mapper.InternetServicePresentationMapper
import protectionstate.OutsideHomeProtectionState
import settings.SettingsState

/**
 * Copies each protection state to the settings state of the same name.
 */
class ProtectionStateMapper : InternetServicePresentationMapper<OutsideHomeProtectionState, SettingsState>() {

    override fun map(input: OutsideHomeProtectionState): SettingsState {
        // There is no else branch, so adding a protection state fails to compile until a mapping
        // is added here.
        return when (input) {
            OutsideHomeProtectionState.Loading -> SettingsState.Loading
            OutsideHomeProtectionState.Empty -> SettingsState.Empty
            OutsideHomeProtectionState.Error -> SettingsState.Error
            OutsideHomeProtectionState.Saved -> SettingsState.Saved
            OutsideHomeProtectionState.Disabled -> SettingsState.Disabled
            OutsideHomeProtectionState.Enabled -> SettingsState.Enabled
            OutsideHomeProtectionState.Saving -> SettingsState.Saving
            OutsideHomeProtectionState.Idle -> SettingsState.Idle
            OutsideHomeProtectionState.Pending -> SettingsState.Pending
            OutsideHomeProtectionState.Resolved -> SettingsState.Resolved
            OutsideHomeProtectionState.Cancelled -> SettingsState.Cancelled
            OutsideHomeProtectionState.Dismissed -> SettingsState.Dismissed
            OutsideHomeProtectionState.Refreshing -> SettingsState.Refreshing
        }
    }
}
