/*
 * Groups the analytics events of the magic link sign-in screen.
 */
package events

/** What the sign-in screens report, by screen. */
object AnalyticsEvent {

    object MagicLinkAuthenticationAnalyticsReporterEvent {
        /**
         * Qualified in full because the enclosing object shadows the interface's simple name.
         */
        data class OpenFragment(val isPasswordSwitchVisible: Boolean) : app.analytics.AnalyticsEvent {
            override val name = "magic_link_authentication_view"
            override val properties = mapOf<String, Any?>("passwordSwitchVisible" to isPasswordSwitchVisible)
        }
    }
}
