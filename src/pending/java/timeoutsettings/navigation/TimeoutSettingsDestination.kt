package timeoutsettings.navigation

import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import destination.PresentationDestination

/**
 * Navigation destination that carries only the network access id.
 */
data class TimeoutSettingsDestination(
    val networkAccessId: NetworkAccessIdPresentationModel
) : PresentationDestination
