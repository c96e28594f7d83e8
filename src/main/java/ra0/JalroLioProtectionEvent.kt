/*
 * Builds analytics events for the outside-home protection onboarding, each named by a fixed prefix
 * plus the screen or button, with a chosen option carried as a property.
 */
package ra0

import app.analytics.AnalyticsEvent

/**
 * What the user does in the outside-home protection onboarding: the screens seen and the buttons
 * tapped (with the option chosen).
 */
sealed class JalroLioProtectionEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap()
) : AnalyticsEvent {

    /**
     * Each screen event's name is the prefix plus its screen, for example "Outside Home Protection
     * - Bottom Sheet".
     */
    sealed class ScreenView(screen: String) : JalroLioProtectionEvent("Outside Home Protection - $screen") {
        object BottomSheet : ScreenView("Bottom Sheet")
        object SetupError : ScreenView("Setup Error")
        object PermissionRationale : ScreenView("Permission Rationale")
    }

    sealed class Click(button: String, properties: Map<String, Any?> = emptyMap()) :
        JalroLioProtectionEvent("Outside Home Protection - Click - $button", properties) {

        /**
         * The option's enum name goes under "option", so Enable(Allow) is named "Outside Home
         * Protection - Click - Enable" with properties {option=Allow}.
         */
        data class Enable(val option: Option) : Click("Enable", mapOf("option" to option.name)) {
            enum class Option { Allow, Dismiss }
        }

        data class Close(val option: Option) : Click("Close", mapOf("option" to option.name)) {
            enum class Option { Dismiss }
        }

        /**
         * Cancel carries the default empty properties.
         */
        object Cancel : Click("Cancel")
    }
}
