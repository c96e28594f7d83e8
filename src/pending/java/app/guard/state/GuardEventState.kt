/*
 * Lists guard-event screens as a sealed PresentationDestination hierarchy. It has singleton
 * markers for cleared, started, stopped and failed, a GuardEvents case with context, period and
 * event type, and two password-option cases.
 */
package app.guard.state

import com.galdenix.common.model.DataContextPresentationModel
import period.TimePeriod
import presentation.PresentationDestination
import security.DigitalSecurityEventType

sealed class GuardEventState : PresentationDestination {
    /**
     * timePeriod falls back to TimePeriod.Default; dataContext and torreNixEventType must
     * always be passed.
     */
    data class GuardEvents(
        val dataContext: DataContextPresentationModel,
        val timePeriod: TimePeriod = TimePeriod.Default,
        val torreNixEventType: DigitalSecurityEventType
    ) : GuardEventState()

    object GuardEventCleared : GuardEventState()

    object GuardEventStarted : GuardEventState()

    object GuardEventStopped : GuardEventState()
    object GuardEventFailed : GuardEventState()
    /**
     * The WPA2 case refers to its password by an Int id, while the WPA3 case holds the password
     * String itself.
     */
    data class Wpa2PrimaryPasswordOptions(val passwordId: Int) : GuardEventState()
    data class Wpa3PrimaryPasswordOptions(val password: String) : GuardEventState()
}
