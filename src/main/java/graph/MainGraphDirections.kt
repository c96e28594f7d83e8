package graph

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The app graph's global actions that the screens take. */
object MainGraphDirections {
    /** A device's details; [deviceId] is its MAC address. */
    fun actionDeviceDetails(deviceId: String): NavDirections = object : NavDirections {
        override val actionId = R.id.globalAction_to_deviceDetails
        override val arguments = bundleOf("deviceMac" to deviceId)
    }
}
