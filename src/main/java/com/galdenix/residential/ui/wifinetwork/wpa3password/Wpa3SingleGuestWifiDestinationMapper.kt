/*
 * Adds the more-info web page to the base mapper's destinations and leaves every other destination
 * to the base class.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import destination.Destination
import destination.Wpa3SingleGuestEvent
import destinationmapper.BaseDestinationMapper
import j30.WebNavigation
import presentation.PresentationDestination

/** The more-info page opens in the app's web page under [moreInfoTitle]. */
class Wpa3SingleGuestWifiDestinationMapper(private val moreInfoTitle: String) : BaseDestinationMapper() {

    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is Wpa3SingleGuestEvent.OpenMoreInfo -> object : Destination {
            // Navigates on the controller passed in, using the URL of the event captured when map
            // ran.
            override fun navigate(navController: androidx.navigation.NavController) =
                navController.navigate(WebNavigation.toWebView(moreInfoTitle, destination.url, autoHideLoader = true))
        }
        else -> super.map(destination)
    }
}
