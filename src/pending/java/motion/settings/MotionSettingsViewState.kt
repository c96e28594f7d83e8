/*
 * Immutable motion-settings view state whose defaults form the initial screen: sensitivity Level3,
 * all three switches off, timeBetweenAlertsMinutes 1 and MotionState.State1.
 */
package motion.settings

import com.zenlafen.plume.data.model.entity.MotionSensitivity
import viewstate.ViewState
import motionstate.MotionState

data class MotionSettingsViewState(
    val sensitivity: MotionSensitivity = MotionSensitivity.Level3,
    val isPetsAtHomeEnabled: Boolean = false,
    val isPetsAtHomeActionEnabled: Boolean = false,
    val isAlertsAutoActivationEnabled: Boolean = false,
    val timeBetweenAlertsMinutes: Int = 1,
    val motionState: MotionState = MotionState.State1
) : ViewState
