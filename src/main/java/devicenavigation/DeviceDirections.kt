package devicenavigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R
import directions.MainDirections

/** Where the motion dialog leads for devices. */
object DeviceDirections {
    fun deviceDetails(mac: String): NavDirections = MainDirections.actionToDeviceDetails(mac)

    /** Assigning the stationary (motion) devices to rooms. */
    fun torriFen(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_roomAssignment)
}
