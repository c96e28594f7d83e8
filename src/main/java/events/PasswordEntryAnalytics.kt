/*
 * Defines the password screen's analytics events, each with a fixed name and a property map. Views
 * and actions sit in separate nested objects. Most events are data classes that carry whether a
 * magic link was available. The two singletons carry no properties.
 */
package events

import app.analytics.AnalyticsEvent

/** What the password screen reports: its views and the customer's actions on them. */
object PasswordEntryAnalytics {

    /**
     * Builds the single-key property map that every data class event here shares.
     */
    private fun magicLink(isMagicLinkAvailable: Boolean) = mapOf<String, Any?>("magicLinkAvailable" to isMagicLinkAvailable)

    /**
     * Events named with the _view suffix: one for the screen and one for the invalid password
     * dialog.
     */
    object View {
        data class PasswordEntry(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
            override val name = "password_entry_view"
            override val properties = magicLink(isMagicLinkAvailable)
        }

        data class InvalidPasswordDialog(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
            override val name = "invalid_password_dialog_view"
            override val properties = magicLink(isMagicLinkAvailable)
        }
    }

    /**
     * Events for the customer's taps, all grouped under PasswordEntry.
     */
    object Action {
        object PasswordEntry {
            data class SignIn(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
                override val name = "password_entry_sign_in"
                override val properties = magicLink(isMagicLinkAvailable)
            }

            data class KeyboardDone(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
                override val name = "password_entry_keyboard_done"
                override val properties = magicLink(isMagicLinkAvailable)
            }

            data class ForgotPassword(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
                override val name = "password_entry_forgot_password"
                override val properties = magicLink(isMagicLinkAvailable)
            }

            /**
             * Named with the invalid_password prefix, as TryAgain is, though both sit under
             * PasswordEntry.
             */
            data class ResetPassword(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
                override val name = "invalid_password_reset_password"
                override val properties = magicLink(isMagicLinkAvailable)
            }

            data class TryAgain(val isMagicLinkAvailable: Boolean) : AnalyticsEvent {
                override val name = "invalid_password_try_again"
                override val properties = magicLink(isMagicLinkAvailable)
            }

            /**
             * A singleton with an empty map, so it reports no magic link flag.
             */
            object SignInWithEmailLink : AnalyticsEvent {
                override val name = "password_entry_sign_in_with_email_link"
                override val properties = emptyMap<String, Any?>()
            }

            object BackToEmailEntry : AnalyticsEvent {
                override val name = "password_entry_back_to_email_entry"
                override val properties = emptyMap<String, Any?>()
            }
        }
    }
}
