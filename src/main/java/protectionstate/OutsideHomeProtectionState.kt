/*
 * Lists the outside-home protection states as objects that carry no data, so each has a single
 * instance and callers compare them by identity. A when expression over them must cover all
 * thirteen or have an else branch.
 */
package protectionstate

/** The outside-home protection's state; each has a settings state of the same name. */
sealed class OutsideHomeProtectionState {
    object Loading : OutsideHomeProtectionState()
    object Empty : OutsideHomeProtectionState()
    object Error : OutsideHomeProtectionState()
    object Saved : OutsideHomeProtectionState()
    object Disabled : OutsideHomeProtectionState()
    object Enabled : OutsideHomeProtectionState()
    object Saving : OutsideHomeProtectionState()
    object Idle : OutsideHomeProtectionState()
    object Pending : OutsideHomeProtectionState()
    object Resolved : OutsideHomeProtectionState()
    object Cancelled : OutsideHomeProtectionState()
    object Dismissed : OutsideHomeProtectionState()
    object Refreshing : OutsideHomeProtectionState()
}
