/*
 * Turns the gateway path screen's presentation destinations into navigation destinations. Both
 * claim screens come from the settings destinations. Sign-out and open-link are built here as
 * one-off destinations that act on the NavController when navigated. Any other destination throws.
 */
package mappers

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpGatewayPathUiModel
import com.zenlafen.plume.iguana.R
import destination.Destination
import destination.DestinationMapper
import fl.SettingsDestinations
import gatewaypath.GatewayPathNavigation
import h00.OpenUrl
import presentation.PresentationDestination
import xj.Navigation

/**
 * Where the gateway path screen leads. The claiming screens open as the debug screen opens them;
 * signing out starts over at sign-in; a link opens in the browser.
 */
class GatewayPathSelectionDestinationMapper : DestinationMapper {

    override fun map(destination: PresentationDestination): Destination = when (destination) {
        // The WAN IP check gets SetupExistingPod when the destination says the pod already exists,
        // and SetupIspPod otherwise.
        GatewayPathNavigation.ToSerialNumberClaim -> SettingsDestinations.serialNumberClaim() as Destination
        is GatewayPathNavigation.ToWanIpClaimCheck -> SettingsDestinations.wanIpClaimCheck(
            if (destination.isExistingPod) WanIpGatewayPathUiModel.SetupExistingPod else WanIpGatewayPathUiModel.SetupIspPod
        ) as Destination
        Navigation.SignedOut -> object : Destination {
            // Popping up to the graph's own id, inclusive, clears the whole back stack, so Back
            // cannot return from sign-in.
            override fun navigate(navController: NavController) = navController.navigate(
                R.id.signIn, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            )
        }
        is OpenUrl -> object : Destination {
            override fun navigate(navController: NavController) {
                // A blank URL is logged and dropped instead of being opened.
                if (destination.url.isBlank()) {
                    Log.w("GatewayPathSelection", "No supported modems page in the cloud configuration")
                    return
                }
                // The new-task flag lets the view intent start even when the NavController's
                // context is not an activity.
                navController.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        else -> throw IllegalArgumentException("No destination for $destination")
    }
}
