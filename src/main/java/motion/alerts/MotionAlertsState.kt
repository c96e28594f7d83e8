package motion.alerts

import fo.ViewState

/**
 * A class that represents a motion state with [isMotionEnabled].
 */
data class MotionAlertsState(
    val isMotionEnabled: Boolean = false
) : ViewState {
    /**
     * Logs show this state under the printed name, not its class name.
     */
    override fun toString(): String = "MotionAlertsStateViewState(isMotionEnabled=$isMotionEnabled)"
}
