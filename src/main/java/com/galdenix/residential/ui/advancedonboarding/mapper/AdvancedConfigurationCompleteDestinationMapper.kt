/*
 * Maps presentation destinations for the advanced configuration complete screen.
 * WifiSetupDestination goes to the Wi-Fi setup fragment, and every other destination goes to the
 * injected global mapper.
 */
package com.galdenix.residential.ui.advancedonboarding.mapper

import androidx.navigation.NavController
import completion.WifiSetupDestination
import destination.Destination
import destination.DestinationMapper
import presentation.PresentationDestination
import resources.NavIds

class AdvancedConfigurationCompleteDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): Destination = when {
        // This equality check runs before the fallback, so the global mapper is never asked about
        // WifiSetupDestination.
        presentationDestination == WifiSetupDestination -> ToWifiSetup
        else -> globalDestinationMapper.map(presentationDestination)
    }

    object ToWifiSetup : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.wifiSetupFragment)
        }
    }
}
