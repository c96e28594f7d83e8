/*
 * Models guard settings as a sealed PresentationDestination hierarchy. Every case except
 * GuardSettings is a single object instance, while GuardSettings is a data class that wraps a data
 * context and compares by that value.
 */
package app.guard.state

import com.galdenix.common.model.DataContextPresentationModel
import presentation.PresentationDestination

sealed class GuardSettingsState : PresentationDestination {
    object GuardDisabled : GuardSettingsState()
    object GuardEnabled : GuardSettingsState()
    object GuardPaused : GuardSettingsState()
    object GuardResumed : GuardSettingsState()
    object GuardReset : GuardSettingsState()
    data class GuardSettings(val dataContext: DataContextPresentationModel) : GuardSettingsState()
    object GuardArmed : GuardSettingsState()
    object GuardArmedReset : GuardSettingsState()
    object GuardLocked : GuardSettingsState()
    object GuardUnlocked : GuardSettingsState()
}
