/*
 * Turns destinations from the Wi-Fi settings into navigation actions; the only destination mapped
 * is an access zone picked on the create-person view.
 */
package com.zenlafen.plume.presentation.settings

import androidx.navigation.NavController
import directions.WifiSettingsDirections
import navigation.DestinationMapper
import navigation.NavDestination
import person.CreatePersonView
import presentation.PresentationDestination

/** The Wi-Fi settings' destinations: a zone picked for a new password opens the password screen. */
class WifiSettingsDestinationMapper : DestinationMapper {

    /**
     * Any other destination throws IllegalArgumentException, so each new destination sent here
     * needs its own branch.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination = when (presentationDestination) {
        is CreatePersonView.AccessZoneSelected -> object : NavDestination {
            override fun navigate(navController: NavController) {
                navController.navigate(WifiSettingsDirections.actionToAccessZone(presentationDestination.accessZone, false))
            }
        }
        else -> throw IllegalArgumentException("No navigation for $presentationDestination")
    }
}
