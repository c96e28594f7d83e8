/*
 * Maps the WPA3 password screen's two events to navigation actions, and any other destination
 * throws. Each branch wraps a lambda in a NavDestination through destination.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.app.AlertDialog
import androidx.navigation.NavController
import destination.Wpa3PasswordEvent
import j30.WebNavigation
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * The more-info page opens in the app's web page under [moreInfoTitle];
 * the chosen password shows in a plain dialog.
 */
class Wpa3PasswordDestinationMapper(private val moreInfoTitle: String) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            is Wpa3PasswordEvent.OpenMoreInfo -> destination {
                // The title is fixed at construction, while the URL comes from each event.
                it.navigate(WebNavigation.toWebView(moreInfoTitle, presentationDestination.url, autoHideLoader = true))
            }
            is Wpa3PasswordEvent.ShowCurrentPassword -> destination {
                // The dialog takes its context from the NavController. A null password shows as an
                // empty message, and OK only dismisses the dialog.
                AlertDialog.Builder(it.context)
                    .setMessage(presentationDestination.password.orEmpty())
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            else -> throw IllegalArgumentException("No navigation for $presentationDestination")
        }

    /**
     * The returned object runs go on each navigate call, with the controller it is given.
     */
    private fun destination(go: (NavController) -> Unit) = object : NavDestination {
        override fun navigate(navController: NavController) = go(navController)
    }
}
