package com.galdenix.residential.ui.setupguestwifi

import a00.SetupGuestWiFiBackDestination
import a00.SetupGuestWiFiDestination
import androidx.navigation.NavController
import destination.Destination
import destinationmapper.BaseDestinationMapper
import presentation.PresentationDestination

/**
 * Maps the guest Wi-Fi set-up's destinations. Back, and going on once the network is set up, both
 * return to the screen that opened it (the onboarding's Wi-Fi set-up that would come next waits
 * outside the build).
 */
class SetupGuestWiFiDestinationMapper : BaseDestinationMapper() {
    override fun map(destination: PresentationDestination): Destination = when (destination) {
        SetupGuestWiFiDestination, SetupGuestWiFiBackDestination -> object : Destination {
            override fun navigate(navController: NavController) {
                navController.navigateUp()
            }
        }
        else -> super.map(destination)
    }
}
