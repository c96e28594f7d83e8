package mappers

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import destination.Destination
import destination.DestinationMapper
import destination.Wpa3SingleGuestEvent
import presentation.PresentationDestination

/** Part F (WPA3 single guest Wi-Fi): more about limited access opens in the browser. */
class Wpa3SingleGuestDestinationMapper : DestinationMapper {
    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is Wpa3SingleGuestEvent.OpenMoreInfo -> object : Destination {
            override fun navigate(navController: NavController) = navController.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        else -> throw IllegalArgumentException("No destination for $destination")
    }
}
