package com.galdenix.networktraffic.monitoring.ui.navigation

import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import monitoringdestination.NetworkMonitoringSettingsDestination
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * Where the network monitoring screens lead: the monitoring settings are among the app's settings
 * (the drawer's "more" screen); other destinations go to [next].
 */
class NetworkTrafficMonitoringDestinationMapper(
    private val next: GlobalDestinationMapper? = null
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            NetworkMonitoringSettingsDestination -> object : NavDestination {
                override fun navigate(navController: NavController) = navController.navigate(R.id.more)
            }
            // The monitoring details' information icon explains monitoring.
            details.DetailsDestination -> object : NavDestination {
                override fun navigate(navController: NavController) =
                    navController.navigate(R.id.networkTrafficMonitoringInformationBottomSheet)
            }
            else -> next?.map(presentationDestination)
                ?: throw IllegalArgumentException("No destination for $presentationDestination")
        }
}
