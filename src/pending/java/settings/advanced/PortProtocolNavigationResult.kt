/*
 * A dialog command whose single result carries the port protocol from navigation.
 */
package settings.advanced

import com.galdenix.wifi.presentation.settings.addeditportassignment.PortProtocol
import dialog.DialogCommand

sealed class PortProtocolNavigationResult : DialogCommand() {
    data class SetNavigationResult(
        val protocol: PortProtocol
    ) : PortProtocolNavigationResult()
}
