/*
 * Navigation destination that carries a NetworkAccessIdPresentationModel; as a data class, equal
 * ids make equal destinations.
 */
package timeoutsettings.navigation

import networkaccess.NetworkAccessIdPresentationModel
import destination.PresentationDestination

data class TimeoutSettingsDestination(
    val networkAccessId: NetworkAccessIdPresentationModel
) : PresentationDestination
