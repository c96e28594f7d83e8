/*
 * Dialog commands reporting a navigation outcome: dismissal, or a result carrying a macAddress.
 */
package settings.advanced

import dialog.DialogCommand

sealed class NavigationResult : DialogCommand() {
    object Dismissed : NavigationResult()

    data class SetNavigationResult(
        val macAddress: String
    ) : NavigationResult()
}
