/*
 * Maps the limited guest Wi-Fi password screen's close and more-info destinations to navigation
 * actions. Any other destination throws IllegalArgumentException instead of falling back to a
 * default.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password.guestwifimultiplepassword

import androidx.navigation.NavController
import guestpassword.CloseDestination
import guestpassword.Wpa3LimitedMoreInfoDestination
import j30.WebNavigation
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * Closing goes back; the more-info page opens in the app's web page
 * under [moreInfoTitle].
 */
class Wpa3GuestWiFiMultiplePasswordDestinationMapper(private val moreInfoTitle: String) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            // CloseDestination is matched by equality, unlike the type check of the next branch.
            // Closing pops one entry.
            CloseDestination -> destination { it.navigateUp() }
            is Wpa3LimitedMoreInfoDestination -> destination {
                // Each event carries its own URL, while the title is the one given at
                // construction.
                it.navigate(WebNavigation.toWebView(moreInfoTitle, presentationDestination.url, autoHideLoader = true))
            }
            else -> throw IllegalArgumentException("No navigation for $presentationDestination")
        }

    private fun destination(go: (NavController) -> Unit) = object : NavDestination {
        override fun navigate(navController: NavController) = go(navController)
    }
}
