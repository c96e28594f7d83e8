package mappers

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import destination.Destination
import destination.DestinationMapper
import dz.SerialNumberEntered
import presentation.PresentationDestination

/**
 * A serial number read from a code goes on to the serial-number claim,
 * with the number filled in.
 */
class QrCodeClaimDestinationMapper : DestinationMapper {

    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is SerialNumberEntered -> object : Destination {
            override fun navigate(navController: NavController) = navController.navigate(
                R.id.serialNumberClaimFragment, bundleOf("serialNumber" to destination.serialNumber.orEmpty())
            )
        }
        else -> throw IllegalArgumentException("No destination for $destination")
    }
}
